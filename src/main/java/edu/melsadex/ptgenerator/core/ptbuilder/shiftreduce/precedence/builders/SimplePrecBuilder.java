package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotPrecGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.WrongGrammarClassException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.CFRuleWithNum;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecParseTable;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRowMark;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Базовый класс для генератора простых анализаторов предшествования.
 */
public abstract class SimplePrecBuilder extends SimpleWeakPrecBuilder {
    /**
     * Возвращает таблицы действий {@code action} и переходов {@code goto} простого
     * грамматического разбора по методу простого предшествования.
     * Грамматика {@code grammar} должна быть приведена и не содержать ε-правил,
     * должна быть обратимой грамматикой простого предшествования.
     *
     * @param grammar грамматика
     * @return таблицы действий {@code action} и переходов {@code goto} простого
     *         грамматического разбора по методу простого предшествования
     * @throws NullPointerException           если передан {@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     * @throws WrongGrammarClassException     если грамматика {@code grammar} не приведена,
     *                                        содержит ε-правила или не обратима
     * @throws NotPrecGrammarException        если грамматика {@code grammar} не является
     * грамматикой предшествования
     */
    public static PrecParseTable getPrecParseTable(CFGrammar grammar) throws NullPointerException,
            InvalidGrammarException, WrongGrammarClassException, NotPrecGrammarException {
        // getShiftTable runs every grammar check and throws first. So the goto part below only
        // ever sees a reduced, ε-free, reversible grammar whose relation table is unambiguous.
        PrecParseTable precParseTable = new PrecParseTable();

        // Заполнение таблицы действий.
        precParseTable.setActionTable(getShiftTable(grammar));

        // Заполнение таблицы переходов.
        MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> precRelTable = getPrecRel(grammar);
        List<PrecRowMark> rowMarks = new ArrayList<>();
        List<CFRuleWithNum> cells = new ArrayList<>();
        List<CFRule> rules = grammar.getRules();
        for (int i = 0, rulesSize = rules.size(); i < rulesSize; i++) {
            CFRule rule = rules.get(i);
            // Element 0 always exists because grammars with ε-rules were already rejected.
            GramSymbol firstRightSymbol = rule.getRight().get(0);
            // One goto row is added for each pair (X, right side) where X < the first symbol of
            // that right side. The row maps to the rule and to its index i in grammar.getRules().
            for (AbstractSymbol precRow : precRelTable.getRowMarks()) {
                Set<PrecRel> curPrec = precRelTable.getCell(precRow, firstRightSymbol);
                if (curPrec != null && curPrec.contains(PrecRel.LESS)) {
                    rowMarks.add(new PrecRowMark(precRow, rule.getRight()));
                    cells.add(new CFRuleWithNum(rule, i));
                }
            }
        }
        // The single ε column means a goto lookup is keyed by the row mark alone.
        MarkedTable<PrecRowMark, EpsilonSymbol, CFRuleWithNum> gotoTable = new MarkedTable<>(rowMarks,
                Arrays.asList(EpsilonSymbol.EPSILON));
        Iterator<PrecRowMark> rowIt = rowMarks.iterator();
        Iterator<CFRuleWithNum> cellIt = cells.iterator();
        // rowMarks and cells were filled in lockstep and have equal length, so the two iterators
        // stay paired.
        while (rowIt.hasNext()) {
            gotoTable.setCell(rowIt.next(), EpsilonSymbol.EPSILON, cellIt.next());
        }
        precParseTable.setGotoTable(gotoTable);

        return precParseTable;
    }
}
