package fr.pcsoft.wdjava.persistence;

/**
 * Mutable holder for a text, a number, a timestamp and a label, each with a default value.
 */
public final class StoredValue {
    public String text = "";
    public int number = 0;
    public long timestamp = 0L;
    public String label = "0";

    public StoredValue() {}
}
