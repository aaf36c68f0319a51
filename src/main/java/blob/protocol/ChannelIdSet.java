package blob.protocol;

/** The ids of a console's channel tables. */
public interface ChannelIdSet {
	int getFirstId();

	int getSecondId();

	int getThirdId();

	int getFourthId();

	int getFifthId();

	int getSixthId();

	int getSeventhId();
}
