// Stand-in for a library type that ServiceHelper.createPlugin returns and Controller.attach takes; neither uses its members.
package unnamed;

public class Splitter {
}
