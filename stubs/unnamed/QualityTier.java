// Stand-in for the transport library's QosTier.
package unnamed;

public enum QualityTier {
    DEFAULT
}
