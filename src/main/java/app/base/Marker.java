package app.base;

/** Bound of the presenters that BaseMvpActivity holds. */
public interface Marker {
}
