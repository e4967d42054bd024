// Stands in for LRecyclerView's interfaces.OnNetWorkErrorListener (com.github.jdsjlzx:LRecyclerView), not served here.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
