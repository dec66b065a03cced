package unnamed;

/** Computes a size in pixels on first use (see LazyValue). */
public interface DimensionSupplier {
    Object getDimensionPx();
}
