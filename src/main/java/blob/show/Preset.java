package blob.show;

// a preset, recalled by its number
public interface Preset {
	int getNumber();
}
