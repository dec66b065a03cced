// Stand-in for the error cause that a coded library exception carries.
package unnamed;

public class StatusError extends Exception {
}
