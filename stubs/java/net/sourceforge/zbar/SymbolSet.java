/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): the served jar loads the Android-only zbarjni native
 * library and needs the camera. Own code, written from how the app calls it: the codes found by the last scan.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols = new ArrayList<>();

    void add(Symbol symbol) {
        symbols.add(symbol);
    }

    int size() {
        return symbols.size();
    }

    @Override
    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
