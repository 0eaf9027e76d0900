/*
 * Tests the LL(1) part of the Controller: FIRST and FOLLOW sets and the control table of the
 * bundled expression grammar, and the report for a grammar that is not LL(1). Cells are found by
 * their row and column marks through Grammars.cell.
 */
package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.cell;
import static edu.melsadex.ptgenerator.Grammars.controller;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.Table;

import java.util.List;

import org.junit.jupiter.api.Test;

class LL1Test {

    @Test
    void firstFollowAndControlTableOfTheExample() throws Exception {
        Controller c = PTGenerator.getController6();
        // FIRST is listed per rule number, FOLLOW per nonterminal.
        assertTrue(c.getFirstAsString().startsWith("Правило №0:[(, id]\nПравило №1:[+]\nПравило №2:[€]\n"));
        String follow = c.getFollowAsString();
        for (String set : new String[] {"E=[$, )]", "E'=[$, )]", "T=[$, ), +]", "T'=[$, ), +]", "F=[$, ), *, +]"})
            assertTrue(follow.contains(set), follow);

        Table table = c.getLL1Table();
        // A cell holds the right side and the rule number, an empty cell a single space; terminal
        // rows hold POP on their own column, and row # with column $ holds ACCEPT.
        assertEquals("T E' , 0", cell(table, "E", "id"));
        assertEquals("€ , 2", cell(table, "E'", ")"));
        assertEquals("€ , 5", cell(table, "T'", "+"));
        assertEquals(" ", cell(table, "F", "+"));
        assertEquals("POP", cell(table, "id", "id"));
        assertEquals("ACCEPT", cell(table, "#", "$"));
        assertEquals("[]", messages().toString());
    }

    /** A rule that reaches a cell through FIRST and through FOLLOW is no conflict with itself. */
    @Test
    void notLL1ReportsTheRealConflict() throws Exception {
        // Rules 0 S->Xa, 1 X->Y, 2 Y->a, 3 Y->€. Rule 1 reaches (X, a) through FIRST(Y) and
        // FOLLOW(X); rules 2 and 3 both reach (Y, a), since a is in FOLLOW(Y).
        Controller c = controller("S X Y", "a", "S", "S X a", "X Y", "Y a", "Y");
        // The table is null and exactly one message names the conflict.
        assertNull(c.getLL1TableAsString());
        List<String> shown = messages();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Конфликтная ячейка: (Y, a)\n"
                + "Конфликтное правило 1: (2) Y -> a\nКонфликтное правило 2: (3) Y -> €"), shown.get(0));
    }
}
