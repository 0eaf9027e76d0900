/*
 * Fixes the two table types of a precedence parser. The action table maps a list of stack symbols
 * and a lookahead to an SRInstruction. The goto slot holds the reduce table, which maps a
 * PrecRowMark under a single epsilon column to a numbered rule.
 */
package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence;

import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.ShiftReduceTable;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.List;

public class PrecParseTable extends ShiftReduceTable<
     MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction>,
     MarkedTable<PrecRowMark, EpsilonSymbol, CFRuleWithNum>>
{
}
