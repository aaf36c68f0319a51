package blob.scale;

// How a slot's position (0..1) maps onto its value range.
public enum Scales {
    LINEAR {
        @Override
        public float toValue(float pos, float min, float max) {
            return min + pos * (max - min);
        }
    },
    LOG {
        // geometric; a range starting at or below 0 is shifted so that it starts at a hundredth of its span
        @Override
        public float toValue(float pos, float min, float max) {
            float shift = min > 0 ? 0 : (max - min) / 100 - min;
            return (float) ((min + shift) * Math.pow((max + shift) / (min + shift), pos) - shift);
        }
    };

    public abstract float toValue(float pos, float min, float max);
}
