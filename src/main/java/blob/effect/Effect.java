/*
 * Base of every effect: hands the params object to ParamGroup, then exposes its float and boolean
 * value holders as public final fields.
 */
package blob.effect;

import blob.model.ParamGroup;
import blob.params.EffectParams;
import blob.value.ValueHolder;

public abstract class Effect extends ParamGroup<EffectParams> {
    public final ValueHolder<Float> floatParam;
    public final ValueHolder<Boolean> boolParam;

    public Effect(EffectParams params) {
        super(params);
        this.boolParam = params.boolParams;
        this.floatParam = params.floatParams;
    }
}
