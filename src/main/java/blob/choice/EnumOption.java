package blob.choice;

// One choice: its label, its id (label/catalog id) and the value the device uses for it.
public class EnumOption {
    public final String name;
    public final int id, value;

    public EnumOption(String name, int id, int value) {
        this.name = name;
        this.id = id;
        this.value = value;
    }
}
