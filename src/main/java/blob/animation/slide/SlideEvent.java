package blob.animation.slide;

/** A step of a list item's slide animation. */
public class SlideEvent {}
