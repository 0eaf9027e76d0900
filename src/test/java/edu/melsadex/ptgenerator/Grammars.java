package edu.melsadex.ptgenerator;

import edu.melsadex.ptgenerator.Controller.Controller;
import edu.melsadex.ptgenerator.GUI.MessageDialog;
import edu.melsadex.ptgenerator.GUI.Table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a grammar entered through the Controller, as the main form enters it, the cells of
 * the tables the windows show, and the messages the program has shown.
 */
final class Grammars {

    /**
     * @param rules Each rule as its symbols separated by spaces, the left side first ("S a S a").
     */
    static Controller controller(String nterms, String terms, String start, String... rules) {
        Controller controller = new Controller();
        for (String nterm : nterms.split(" "))
            controller.addNSymbol(nterm);
        for (String term : terms.split(" "))
            controller.addTSymbol(term);
        controller.setStartSymbol(start);
        for (String rule : rules)
            controller.addRule(new ArrayList<>(Arrays.asList(rule.split(" "))));
        return controller;
    }

    /** The text of a table cell, found by its row and column marks. */
    static String cell(Table table, String row, String col) {
        int i = 0;
        while (!table.getHeadRows().getElementAt(i).equals(row))
            i++;
        return table.getData()[i][Arrays.asList(table.getHeadColumns()).indexOf(col)];
    }

    /** The messages shown since the last call, oldest first; their dialogs are disposed. */
    static List<String> messages() throws Exception {
        List<String> texts = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof MessageDialog && window.isShowing()) {
                    texts.add(find(window, JLabel.class, label -> true).getText());
                    window.dispose();
                }
            }
        });
        return texts;
    }

    /** The first component of the given class in a window's tree that passes the test. */
    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child)))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
