// Stand-in for an enum switch map: iterator states are stored as ordinal + 1 (READY, NOT_READY, DONE, FAILED).
package unnamed;

public final class EnumOrdinals {
    public static int ordinal(int state) {
        return state - 1;
    }
}
