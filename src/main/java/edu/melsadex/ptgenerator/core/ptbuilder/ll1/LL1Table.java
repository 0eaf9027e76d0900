package edu.melsadex.ptgenerator.core.ptbuilder.ll1;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.ParseTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

/*
    -> LL1 (stack-based) table class for parse tables of grammars
    -> MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> is used as a base for table
*/
public class LL1Table extends ParseTable {

    // the real marked table for this instance
    private MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> table = null;

    // constructors

    public LL1Table(MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> table) {
        // The reference is kept, not copied. LL1Builder fills cells through getTable() after
        // construction, and those changes show here.
        this.table = table;
    }

    // setters

    // sets table content with another MarkedTable reference
    public void setTable(MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> table) {
        this.table = table;
    }

    // getters

    public MarkedTable<StackSymbol, AbstractSymbol, LL1ParseInstruction> getTable() {
        return table;
    }

    // toString()

    @Override
    public String toString() {
        // Throws NullPointerException if the table was constructed or set as null.
        return table.toString();
    }

}
