/* Stand-in for IndexableRecyclerView's IndexableEntity (not served by Maven here): only the members this app calls. */
package me.yokeyword.indexablerv;

/**
 * A row of an {@link IndexableAdapter}. getFieldIndexBy gives the text whose first letter files the
 * row under an index letter.
 */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the key the row was sorted by: its index field in upper case. */
    void setFieldPinyinIndexBy(String pinyinIndex);
}
