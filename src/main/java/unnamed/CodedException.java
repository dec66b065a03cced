package unnamed;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int i, String str, StatusError statusError) {
        super(str != null ? new StringBuilder(String.valueOf(i).length() + 2 + str.length()).append(i).append(": ").append(str).toString() : String.valueOf(i), statusError);
        this.code = i;
    }
}
