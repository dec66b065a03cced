/*
 * Empty BaseRecord subclass whose only addition is the Serializable marker.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableWrapper extends BaseRecord implements Serializable {}
