/*
 * Row key for the precedence reduce table: a head symbol, taken from the rows of the precedence
 * relation table, and the right side of a rule. The constructor copies the tail, and getTail
 * returns a read-only view, so callers cannot alter the key through either path.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrecRowMark {

    private final AbstractSymbol head;
    private final List<GramSymbol> tail;

    public PrecRowMark(AbstractSymbol head, List<GramSymbol> tail) {
        this.head = head;
        this.tail = new ArrayList<GramSymbol>(tail);
    }

    public AbstractSymbol getHead() {
        return head;
    }

    public List<GramSymbol> getTail() {
        return Collections.unmodifiableList(tail);
    }

    @Override
    public String toString() {
        return head + " " + tail;
    }
}
