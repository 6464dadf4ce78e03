package app.database;

/**
 * A row object that SqliteDao reads and writes.
 */
public interface DbRecord {
}
