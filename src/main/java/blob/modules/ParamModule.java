/*
 * A ParamGroup that also implements Module for the device it keeps. Subclasses supply the name and
 * the category.
 */
package blob.modules;

import blob.core.Module;
import blob.groups.ParamGroup;
import blob.views.GroupStyle;

/** A module whose values are built from its device's blocks. */
public abstract class ParamModule<D> extends ParamGroup implements Module<D> {
    protected final D device;

    public ParamModule(D device) {
        this.device = device;
    }

    public abstract String getName();

    public abstract String getCategory();

    public void addGroupStyled(ParamGroup group, GroupStyle style) {
        // The style is set on the group's info before addGroup is called, which passes false as
        // the second argument.
        group.info().style = style;
        addGroup(group, false);
    }
}
