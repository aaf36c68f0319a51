/*
 * Builds the parameter layout for an effect whose settings are stored as flags in fixed-size byte
 * blocks. createLayout first fills the offsets table with each parameter's byte position, then
 * prepares a Header layout, adds the Additive parameter and builds twelve groups. Each group gets
 * its own 64-byte DataParam registered on the bus, a selector parameter, and one FlagParam binding
 * per listed parameter. Each binding reads and writes a single flag byte at the parameter's offset
 * in that block, or two bytes when the parameter's format is double width.
 */
package blob.fxlayout;

import blob.binding.BlockBinding;
import blob.codec.ByteArrayCodec;
import blob.data.DataParam;
import blob.engine.BaseEngine;
import blob.grouping.Grouping;
import blob.layout.ParamLayoutBase;
import blob.mixer.Mixer;
import blob.options.Options;
import blob.table.ParamTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ParamLayout extends ParamLayoutBase {
    public ParamLayout(BaseEngine engine, ParamTable table) {
        super(engine, table);
    }

    @Override
    public final ParamLayoutBase.Layout createLayout() {
        // Fills the offsets table before prepare and the group loop run.
        this.assignOffsets();
        Header layout = new Header(this.engine);
        this.prepare(layout);
        layout.addParam("ad", this.createParam(this.table.address(this.table.additiveIndex()), false)).label = "Additive";
        Grouping.Entry[] groups = new Grouping.Entry[12];

        for(int index = 0; index < 12; ++index) {
            ParamLayoutBase.Group group = new ParamLayoutBase.Group(this.engine);
            // Each group gets a fresh zeroed 64-byte block, so any flag offset must stay below 64,
            // and below 63 for a double-width flag; otherwise reads and writes go past the end of
            // the array.
            DataParam block = DataParam.create(this.bus, this.table.address(this.table.blockIndex(index)), new byte[64], new ByteArrayCodec());
            this.bus.register(block);
            List bindings = new ArrayList<>();
            Iterator iterator = group.parameters().iterator();

            while(iterator.hasNext()) {
                Options options = (Options)iterator.next();
                int offset = this.offsetOf(options);
                // A double-width format makes the binding mirror its flag into the next byte.
                boolean doubleWidth = options.descriptor.format.doubleWidth;
                bindings.add(new ParamLayout.FlagParam(block, offset, doubleWidth));
            }

            group.setBindings(bindings);
            group.setSelector(this.createParam(this.table.address(this.table.groupIndex(index)), false));
            groups[index] = group;
        }

        layout.setGroups(groups);
        return layout;
    }

    // byte offset of each parameter inside the effect's data block
    private void assignOffsets() {
        // Worked example with every size 1: type 0, rate 1, delay 5, depth 10, feedback 12,
        // waveform 14, level 16, width 20, bypass 21.
        int start = 0;
        this.offsets.put(this.engine.params.type, start);
        int offset = start + this.engine.params.type.size;
        this.offsets.put(this.engine.params.rate, offset);
        offset += (this.engine.params.rate.size << 1) + 2;
        this.offsets.put(this.engine.params.delay, offset);
        offset += (this.engine.params.delay.size + 4);
        this.offsets.put(this.engine.params.depth, offset);
        offset += this.engine.params.depth.size << 1;
        this.offsets.put(this.engine.params.feedback, offset);
        offset += this.engine.params.feedback.size << 1;
        this.offsets.put(this.engine.params.waveform, offset);
        // Rounds the waveform size up to an even count, so a size of 3 advances the offset by 4.
        offset += this.engine.params.waveform.size + this.engine.params.waveform.size % 2;
        this.offsets.put(this.engine.params.level, offset);
        offset += (this.engine.params.level.size << 1) + 2;
        this.offsets.put(this.engine.params.width, offset);
        offset += this.engine.params.width.size;
        this.offsets.put(this.engine.params.bypass, offset);
    }

    public static final class Header extends ParamLayoutBase.Layout {
        public Header(Mixer<?> engine) {
            super(engine);
        }

    }

    static final class FlagParam extends BlockBinding {
        private final int offset;
        // also writes the flag to the following byte
        private final boolean mirror;

        public FlagParam(DataParam block, int offset, boolean mirror) {
            super(block);
            this.offset = offset;
            this.mirror = mirror;
        }

        private Boolean readFlag(byte[] data) {
            // Any nonzero byte reads as true.
            return data[this.offset] != 0;
        }

        private byte[] writeFlag(Boolean value) {
            // Starts from block.copyValue() and changes only the flag byte, plus the next one when
            // mirrored. A null value fails on unboxing.
            byte[] data = this.block.copyValue();
            byte flag = (byte)(value ? 1 : 0);
            data[this.offset] = flag;
            if (this.mirror) {
                data[this.offset + 1] = flag;
            }

            return data;
        }

        @Override
        public final Object decode(Object value) {
            return this.readFlag((byte[])value);
        }

        @Override
        public final Object encode(Object value) {
            return this.writeFlag((Boolean)value);
        }
    }
}
