package blob.dlivemodels;

/** The set of dynamics models a dLive dynamics module offers: the standard or the extended one. */
public abstract class DynamicsModels {
    public static final class Standard extends DynamicsModels {
    }

    public static final class Extended extends DynamicsModels {
    }
}
