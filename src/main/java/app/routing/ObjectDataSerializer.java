package app.routing;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes and reads object data within a serialization context.
 */
public interface ObjectDataSerializer {
  /**
   * Writes the given object to the given stream.
   * @param context the serialization context
   * @param key the object to be written
   * @param out the stream to write to
   * @throws IOException if writing was not successful
   */
  void writeData(SerializationContext context, Object key, ObjectOutputStream out) throws IOException;

  /**
   * Reads an object from the given stream.
   * @param context the serialization context
   * @param input the stream to read from
   * @return the object that was read
   * @throws IOException if reading was not successful
   */
  Object readData(SerializationContext context, ObjectInputStream input) throws IOException;

  /**
   * Resolves the given object of the source context for the destination context.
   * @param source the source context
   * @param key the object to resolve
   * @param destination the destination context
   */
  Object resolve(SerializationContext source, Object key,
                 SerializationContext destination);
}
