/*
 * Tests editing a grammar through the Controller: rejected symbols and rules, deleting and
 * renaming symbols, and changing rules by index. Each test builds its grammar with
 * Grammars.controller and reads the result back through the Controller's text forms.
 * Grammars.messages collects and disposes the dialogs shown since its last call, so each assertion
 * sees only the messages caused after the one before it.
 */
package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.controller;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;

import edu.melsadex.ptgenerator.Controller.Controller;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GrammarEditingTest {

    @Test
    void enteredGrammarAndRejectedSymbolsLeaveItAsItWas() throws Exception {
        // Nonterminals S and A, terminals a and b, start S, rules S -> a A and A -> b.
        Controller c = controller("S A", "a b", "S", "S a A", "A b");
        // The text form lists each symbol set sorted, [A, S] here, and numbers the rules from 0 in
        // the order they were added.
        String entered = "NON-TERMINALS: [A, S]\nTERMINALS:     [a, b]\nSTART SYMBOL:  S\n     RULES:\n"
                + "(0) S -> a A\n(1) A -> b";
        assertEquals(entered, c.getGrammarAsString());

        // None of these four calls is accepted: # as a terminal, S as a terminal though it is a
        // nonterminal, a as a nonterminal though it is a terminal, and a rule using B, which is in
        // neither set. The rule call gives two messages, the last two in the list.
        c.addTSymbol("#");
        c.addTSymbol("S");
        c.addNSymbol("a");
        c.addRule(rule("S b B"));
        assertEquals(Arrays.asList("Введен некорректный терминальный символ!",
                "Введенный символ содержится в множестве нетерминалов, либо он пуст!",
                "Введенный символ содержится в множестве терминалов, либо он пуст!",
                "Введен некорректный символ для добавления в правило!",
                "Добавляемое правило пусто!"), messages());
        // After every rejection the grammar text is exactly as entered.
        assertEquals(entered, c.getGrammarAsString());
    }

    @Test
    void usedSymbolIsNotDeletedAndReplacementRenamesEverywhere() throws Exception {
        Controller c = controller("S A", "a b", "S", "S a A", "A b", "A a S");
        // b is used by A -> b, rule 1, so the deletion is refused and the message names that rule
        // and its number.
        c.deleteTSymbol("b");
        assertEquals("Обнаружены конфликты в ходе удаления терминального символа!\nНельзя удалить символ 'b'!\n"
                + "Конфликтные правила: [A -> b]\nИх номера: [1]", messages().get(0));

        // Renaming S to P changes the start symbol and S on both sides of every rule.
        c.replaceNSymbol("S", "P");
        assertEquals("P", c.getStartSymbol());
        assertEquals("P -> a A\nA -> b\nA -> a P\n", c.getCFRulesAsString());
        // b is already a terminal, so renaming a to b is refused with one message and the rules
        // stay as they were.
        c.replaceTSymbol("a", "b");
        assertEquals(1, messages().size());
        assertEquals("P -> a A\nA -> b\nA -> a P\n", c.getCFRulesAsString());
    }

    @Test
    void rulesAreDeletedReplacedAndMovedByIndex() throws Exception {
        Controller c = controller("S A", "a b", "S", "S a A", "A b", "A a S");
        // A one-symbol rule has only a left side and shows as A -> €. Traced: add gives [S->aA,
        // A->b, A->aS, A->€]; delete 1 gives [S->aA, A->aS, A->€]; replace 0 gives [S->Ab, A->aS,
        // A->€]; up 2 gives [S->Ab, A->€, A->aS]; down 0 gives the asserted order.
        c.addRule(rule("A"));
        c.deleteRuleByIndex(1);
        c.replaceRuleByIndex(0, rule("S A b"));
        c.moveRuleUp(2);
        c.moveRuleDown(0);
        assertEquals("A -> €\nS -> A b\nA -> a S\n", c.getCFRulesAsString());

        // Only indexes 0 to 2 exist after the edits above.
        c.deleteRuleByIndex(3);
        assertEquals("[Введен некорректный индекс для удаления правила!]", messages().toString());
        assertEquals("A -> €\nS -> A b\nA -> a S\n", c.getCFRulesAsString());

        // A replacement with a symbol not in the grammar keeps the rule it was to replace.
        c.replaceRuleByIndex(1, rule("S x"));
        // Replacing by content is refused the same way, because the rule to find also holds x.
        c.replaceRule(rule("S x"), rule("S A b"));
        assertEquals("[Введен некорректный символ для добавления в правило!, "
                + "Введен некорректный символ для добавления в правило!]", messages().toString());
        assertEquals("A -> €\nS -> A b\nA -> a S\n", c.getCFRulesAsString());
    }

    /**
     * Splits on single spaces; the first symbol is the left side.
     */
    private static ArrayList<String> rule(String symbols) {
        return new ArrayList<>(Arrays.asList(symbols.split(" ")));
    }
}
