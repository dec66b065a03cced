// Stand-in for the config library's snapshot status: a usable snapshot or none stored (value 17).
package unnamed;

public enum StatusCode {
    OK(0), NOT_FOUND(17);

    public final int value;

    StatusCode(int value) {
        this.value = value;
    }
}
