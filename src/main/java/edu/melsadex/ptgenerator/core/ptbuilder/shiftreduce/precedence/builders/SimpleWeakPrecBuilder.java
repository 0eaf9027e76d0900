package edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.builders;

import edu.melsadex.ptgenerator.core.exceptions.InvalidGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.NotPrecGrammarException;
import edu.melsadex.ptgenerator.core.exceptions.WrongGrammarClassException;
import edu.melsadex.ptgenerator.core.grammar.AbstractSymbol;
import edu.melsadex.ptgenerator.core.grammar.CFGrammar;
import edu.melsadex.ptgenerator.core.grammar.CFRule;
import edu.melsadex.ptgenerator.core.grammar.EpsilonSymbol;
import edu.melsadex.ptgenerator.core.grammar.GramSymbol;
import edu.melsadex.ptgenerator.core.grammar.StackSymbol;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.SRInstruction;
import edu.melsadex.ptgenerator.core.ptbuilder.shiftreduce.precedence.PrecRel;
import edu.melsadex.ptgenerator.core.utilities.BooleanMatrix;
import edu.melsadex.ptgenerator.core.utilities.CFGrammarUtilities;
import edu.melsadex.ptgenerator.core.utilities.MarkedTable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Базовый класс для генератора простых слабых анализаторов предшествования.
 */
public abstract class SimpleWeakPrecBuilder extends PrecBuilder {
    /**
     * Возвращает бинарное отношение эквивалентности для грамматики {@code grammar}.
     *
     * @param grammar грамматика
     * @return бинарное отношение эквивалентности для грамматики {@code grammar}
     * @throws NullPointerException           если передан {@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     */
    private static BooleanMatrix<GramSymbol> getEquiv(CFGrammar grammar) throws NullPointerException,
            InvalidGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        // X ≐ Y is marked for every adjacent pair in a right side. For example, A → a B c gives
        // (a, B) and (B, c). Right sides shorter than two symbols add nothing.
        BooleanMatrix<GramSymbol> equiv = new BooleanMatrix<>(getMarks(grammar));
        for (CFRule rule : grammar.getRules()) {
            List<GramSymbol> right = rule.getRight();
            for (int i = 1; i < right.size(); i++) {
                equiv.setCell(right.get(i - 1), right.get(i), 1);
            }
        }
        return equiv;
    }

    /**
     * Возвращает таблицу отношений предшествования для грамматики {@code grammar}
     * до добавления специальных маркеров.
     *
     * @param grammar грамматика
     * @return таблица отношений предшествования для грамматики
     * @throws NullPointerException           если передан {@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     * @throws WrongGrammarClassException     если грамматика {@code grammar} не
     *                                        приведена и без ε-правил
     */
    private static MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> getPrecRelStripped(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException, WrongGrammarClassException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        if (!isReducedNoEpsilon(grammar)) {
            throw new WrongGrammarClassException();
        }

        List<BooleanMatrix<GramSymbol>> firstLastN = getFirstLastN(grammar);
        BooleanMatrix<GramSymbol> first_n = firstLastN.get(0);
        // After the closure, first_n(A, X) = 1 when a chain of first symbols leads from A to X.
        // For example, A → B c and B → d x give first_n(A, d) = 1.
        first_n.transitiveClose();
        BooleanMatrix<GramSymbol> last_n = firstLastN.get(1);
        last_n.transitiveClose();

        // Получение вспомогательных матриц.
        BooleanMatrix<GramSymbol> equiv = getEquiv(grammar);
        // X < Y when X ≐ B and Y is in the closed first_n of B. For example, A → a B and B → b
        // give a < b.
        BooleanMatrix<GramSymbol> less = equiv.multiply(first_n);
        // X > Y when X ends some B (the transposed last_n), B ≐ C, and Y is either C itself or a
        // first symbol of C. The identity supplies the case Y = C. For example, A → B c and B → d
        // give d > c.
        BooleanMatrix<GramSymbol> greater = last_n.getTransposed()
                .multiply(equiv)
                .multiply(first_n.add(BooleanMatrix.getIdentityMatrix(first_n.getRowMarks())));
        // Отношение > справа допускается только с терминалами.
        for (GramSymbol col : grammar.getnSymbols()) {
            for (GramSymbol row : greater.getRowMarks()) {
                greater.setCell(row, col, 0);
            }
        }

        // Непосредственно составление таблицы отношений предшествования.
        List<AbstractSymbol> rowMarks = new ArrayList<>(first_n.getRowMarks());
        rowMarks.add(StackSymbol.STACK_BOTTOM);
        List<AbstractSymbol> colMarks = new ArrayList<>(first_n.getRowMarks());
        colMarks.add(EpsilonSymbol.TRAILER);
        MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> result = new MarkedTable<>(rowMarks, colMarks);

        for (GramSymbol row : first_n.getRowMarks()) {
            for (GramSymbol col : first_n.getRowMarks()) {
                Set<PrecRel> curCell = new HashSet<>();
                if (equiv.getCell(row, col) == 1) {
                    curCell.add(PrecRel.EQUIV);
                }
                if (less.getCell(row, col) == 1) {
                    curCell.add(PrecRel.LESS);
                }
                if (greater.getCell(row, col) == 1) {
                    curCell.add(PrecRel.GREATER);
                }
                // Only non-empty sets are stored. Cells with no relation stay null, which
                // checkPrecRelTableUnity and getShiftTableBase treat as blank.
                if (!curCell.isEmpty()) {
                    result.setCell(row, col, curCell);
                }
            }
        }
        return result;
    }

    /**
     * Возвращает таблицу отношений предшествования для грамматики {@code grammar}.
     *
     * @param grammar грамматика
     * @return таблицу отношений предшествования для грамматики
     * @throws NullPointerException           если передан{@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     * @throws WrongGrammarClassException     если грамматика {@code grammar} не приведена
     *                                        или содержит ε-правила
     */
    public static MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> getPrecRel(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException, WrongGrammarClassException {
        // precRel — это сокращённое от precRelTable.
        MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> precRel = getPrecRelStripped(grammar);

        // Символы X, для которых ⊥ < X, и символы X, для которых X > концевого маркера.
        Set<GramSymbol> lessBottom = new HashSet<>();
        Set<GramSymbol> greaterTrailer = new HashSet<>();
        // This repeats until a full pass adds nothing. The sets only grow and are bounded by the
        // symbol count, so the loop ends. lessBottom collects the first symbols of the start
        // symbol's rules, then of the rules of every nonterminal already collected. greaterTrailer
        // does the same with last symbols. For example, S → A b and A → c give lessBottom = {A, c}
        // and greaterTrailer = {b}.
        boolean changed = true;
        while (changed) {
            changed = false;
            for (CFRule rule : grammar.getRules()) {
                if (!rule.isEpsilon()) {
                    List<GramSymbol> right = rule.getRight();
                    if (rule.getLeft().equals(grammar.getStartSymbol()) ||
                            lessBottom.contains(rule.getLeft())) {
                        // add стоит первым, чтобы вызываться всегда.
                        changed = lessBottom.add(right.get(0)) || changed;
                    }
                    if (rule.getLeft().equals(grammar.getStartSymbol()) ||
                            greaterTrailer.contains(rule.getLeft())) {
                        changed = greaterTrailer.add(right.get(right.size() - 1)) || changed;
                    }
                }
            }
        }
        // Each of these cells receives a fresh one-element set, which keeps the rule that stored
        // sets are never empty.
        for (GramSymbol col : lessBottom) {
            Set<PrecRel> curCell = new HashSet<>();
            curCell.add(PrecRel.LESS);
            precRel.setCell(StackSymbol.STACK_BOTTOM, col, curCell);
        }
        for (GramSymbol row : greaterTrailer) {
            Set<PrecRel> curCell = new HashSet<>();
            curCell.add(PrecRel.GREATER);
            precRel.setCell(row, EpsilonSymbol.TRAILER, curCell);
        }
        return precRel;
    }

    /**
     * Возвращает таблицу сдвигов для простого грамматического разбора по методу
     * простого предшествования для грамматики {@code grammar}.
     * Грамматика {@code grammar} должна быть приведена и не содержать ε-правил,
     * должна быть обратимой грамматикой простого предшествования.
     *
     * @param grammar грамматика
     * @return таблицу сдвигов для простого грамматического разбора по методу
     *         простого предшествования
     * @throws NullPointerException           если передан {@code null}
     * @throws InvalidGrammarException        если грамматика невалидна
     * @throws WrongGrammarClassException     если грамматика {@code grammar} не приведена,
     *                                        содержит ε-правила или не обратима
     * @throws NotPrecGrammarException        если грамматика {@code grammar} не является
     * грамматикой предшествования
     */
    protected static MarkedTable<List<AbstractSymbol>, AbstractSymbol, SRInstruction> getShiftTable(CFGrammar grammar)
            throws NullPointerException, InvalidGrammarException, WrongGrammarClassException, NotPrecGrammarException {
        if (grammar == null) {
            throw new NullPointerException();
        }
        if (!grammar.isValid()) {
            throw new InvalidGrammarException();
        }
        if (!isReducedNoEpsilon(grammar)) {
            throw new WrongGrammarClassException();
        }
        // Reversibility is checked only here and not in getPrecRel, so the relation table alone
        // can still be built for a non-reversible grammar.
        if (!CFGrammarUtilities.isReversible(grammar)) {
            throw new WrongGrammarClassException();
        }

        MarkedTable<AbstractSymbol, AbstractSymbol, Set<PrecRel>> precRelTable = getPrecRel(grammar);
        // This must run before getShiftTableBase, which reads just one relation from each cell.
        checkPrecRelTableUnity(precRelTable);
        return getShiftTableBase(grammar, precRelTable);
    }
}
