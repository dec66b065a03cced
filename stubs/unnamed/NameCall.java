// Stand-in for the config API's read call: the name of the config to read.
package unnamed;

public final class NameCall {
    public final String name;

    public NameCall(String name) {
        this.name = name;
    }
}
