package blob.status;

// the mixer's status as the program shows it
public abstract class StatusModel {
}
