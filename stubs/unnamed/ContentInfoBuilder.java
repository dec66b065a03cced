// Stand-in for AndroidX ContentInfoCompat's builder: builds the payload that a view receives.
package unnamed;

public interface ContentInfoBuilder {
    Object build();
}
