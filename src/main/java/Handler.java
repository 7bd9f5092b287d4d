/**
 * Handed to an Activatable; it has no members of its own.
 */
public interface Handler {
}
