/*
 * Contract with one reset method; ShowController implements it to restart scene naming.
 */
package blob.scenes;

public interface Resettable {
    void reset();
}
