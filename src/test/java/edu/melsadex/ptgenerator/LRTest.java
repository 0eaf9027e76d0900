/*
 * Tests the LR part of the Controller on bundled examples: LR(0) tables (type 0), SLR(1) tables
 * (type 1), the NFA table, the relation table from getOblow and the map from new states to NFA
 * items. It also checks that a grammar outside a class yields a null table with a message naming
 * the conflict. States are named like a_0 and NFA items like a_4_0, as getNewToOldAsString maps
 * them.
 */
package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.cell;
import static edu.melsadex.ptgenerator.Grammars.controller;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.Table;

import org.junit.jupiter.api.Test;

class LRTest {

    @Test
    void tablesOfTheLR0Example() throws Exception {
        Controller c = PTGenerator.getController1();
        Table gotoTable = c.getGotoTable(0);
        assertEquals("S_0", cell(gotoTable, "#", "S"));
        assertEquals("a_1", cell(gotoTable, "a_0", "a"));
        assertEquals(" ", cell(gotoTable, "c_0", "a"));
        // Action cells: S shift, A accept, "R, n" reduce by rule n, a single space for none.
        Table action = c.getActionTable(0);
        assertEquals("A", cell(action, "S_0", "$"));
        assertEquals("S", cell(action, "a_0", "b"));
        assertEquals("R, 1", cell(action, "c_0", "a"));
        // SLR(1) reduces only on FOLLOW of the rule's left side, here [$, b].
        Table slrAction = c.getActionTable(1);
        assertEquals(" ", cell(slrAction, "c_0", "a"));
        assertEquals("R, 1", cell(slrAction, "c_0", "b"));

        // NFA cells are sets of items; in the getOblow table "1" marks a pair and a space marks
        // none.
        assertEquals("[S_6_0]", cell(c.getNFATable(), "#", "S"));
        assertEquals("[A_4_1]", cell(c.getNFATable(), "a_4_0", "A"));
        assertEquals("1", cell(c.getOblow(), "a_0_0", "b_2_0"));
        assertEquals(" ", cell(c.getOblow(), "A_0_1", "a_0_0"));
        assertTrue(c.getNewToOldAsString(0).contains("a_1=[a_4_0]"));
        assertEquals("[]", messages().toString());
    }

    @Test
    void grammarOfAnotherClassIsReportedWithItsConflict() throws Exception {
        Controller slr = PTGenerator.getController3();
        // The LR(0) table fails at state T_0, which holds two items, while the SLR(1) table of the
        // same grammar is built.
        assertNull(slr.getActionTable(0));
        assertEquals("[Не удалось построить таблицу функции действий\nСимвол магазина: T_0\n"
                + "Его грамматические вхождения: [T_1_0, T_2_0]\n]", messages().toString());
        assertNotNull(slr.getActionTable(1));

        // S -> L = R | R, L -> * R | id, R -> L is not SLR(1): after L, = is both a shift and in
        // FOLLOW(R), so a reduce by R -> L also lands there.
        Controller notSlr = controller("S L R", "= * id", "S", "S L = R", "S R", "L * R", "L id", "R L");
        assertNull(notSlr.getActionTable(1));
        // Only the start is checked; the conflicting cell's marks follow it.
        String shown = messages().get(0);
        assertTrue(shown.startsWith("Данная грамматика не является SLR(1)-грамматикой!\n"
                + "Не удалось построить таблицу функции действий\nКонфликтная ячейка: ("), shown);
    }

    /** A rule's symbol that also stands earlier in the rule does not end it there. */
    @Test
    void symbolRepeatedInsideRuleShiftsBeforeItsLastPosition() throws Exception {
        // S -> a S a | b, checked with both the LR(0) and the SLR(1) table.
        Controller c = controller("S", "a b", "S", "S a S a", "S b");
        for (int type = 0; type <= 1; type++) {
            Table action = c.getActionTable(type);
            // a_0 is the state after the first a, a_1 the one after the last a.
            assertEquals("S", cell(action, "a_0", "a"));
            assertEquals("S", cell(action, "a_0", "b"));
            // Rule 0 is reduced only after the closing a.
            assertEquals("R, 0", cell(action, "a_1", "$"));
        }
        assertEquals("[]", messages().toString());
    }
}
