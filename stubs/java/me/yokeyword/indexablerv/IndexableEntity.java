// Stands in for IndexableRecyclerView's IndexableEntity (me.yokeyword:indexablerecyclerview), not served here.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
