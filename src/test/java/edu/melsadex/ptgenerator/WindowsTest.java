/*
 * Drives the main window through its menus and buttons as a person would, with every Swing call on
 * the event thread. Each test opens a new MainFormPTG and afterwards disposes every window, so
 * lookups by class or text see only the current test's windows. click runs a button and answers
 * any file chooser it opens with the given file; menu, panel, button and showing find components
 * by text, border title or class, and messages reads the dialogs shown.
 */
package edu.melsadex.ptgenerator;

import static edu.melsadex.ptgenerator.Grammars.find;
import static edu.melsadex.ptgenerator.Grammars.messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.melsadex.ptgenerator.GUI.HelpForm;
import edu.melsadex.ptgenerator.GUI.MainFormPTG;
import edu.melsadex.ptgenerator.GUI.ResultTable;
import edu.melsadex.ptgenerator.GUI.ShowResultForm;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main window used as a person uses it; file choosers are approved from the test. */
class WindowsTest {
    /**
     * A new folder for each test holds every file the test saves or loads.
     */
    @TempDir
    Path dir;

    private MainFormPTG form;

    @BeforeEach
    void openForm() throws Exception {
        SwingUtilities.invokeAndWait(() -> form = new MainFormPTG());
    }

    @AfterEach
    void closeWindows() throws Exception {
        // Leftover windows would otherwise be found by showing, messages and the chooser search in
        // the next test.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows())
                window.dispose();
        });
    }

    @Test
    void savedGrammarLoadsBackAndExportsAsText() throws Exception {
        // Save, clear and load from file must give back the LL1 example, which the exported text
        // then shows.
        click(menu(form, "Файл", "Загрузить грамматику", "Грамматика LL1"), null);
        File saved = dir.resolve("grammar.ser").toFile();
        click(menu(form, "Файл", "Сохранить"), saved);
        click(menu(form, "Файл", "Очистить", "Очистить грамматику"), null);
        click(menu(form, "Файл", "Загрузить грамматику", "Из файла"), saved);
        File exported = dir.resolve("grammar.txt").toFile();
        click(menu(form, "Файл", "Экспорт грамматики"), exported);

        assertEquals(PTGenerator.getController6().getGrammarAsString(), read(exported));
        // Only the load message is checked among those shown.
        assertTrue(messages().contains("Загрузка успешно завершено!"));
    }

    @Test
    void eachExampleBuildsTheTablesOfItsClass() throws Exception {
        // Each row: the example's menu item, the title of its class's panel, and the button that
        // opens its table.
        String[][] examples = {{"Грамматика LL1", "LL1", "Управляющая таблица"},
                {"Грамматика SLR(1)", "SLR1", "Таблица переходов и действий"},
                {"Грамматика LR(0)", "LR(0)", "Таблица переходов и действий"},
                {"Грамматика простого предшествования", "Простого предшествования", "Таблица переноса и свертки"},
                {"Грамматика операторного предшествования", "Операторного предшествования", "Таблица переноса и свертки"}};
        for (String[] example : examples) {
            click(menu(form, "Файл", "Загрузить грамматику", example[0]), null);
            click(button(example[1], example[2]), null);
            ResultTable table = showing(ResultTable.class);
            assertNotNull(table, example[0]);
            // Disposed so that the next pass finds its own ResultTable.
            table.dispose();
        }
        assertEquals("[]", messages().toString());
    }

    @Test
    void tableBoxSavesGrammarAndTablesToFile() throws Exception {
        click(menu(form, "Файл", "Загрузить грамматику", "Грамматика LL1"), null);
        File report = dir.resolve("ll1.txt").toFile();
        click(button("LL1", "Сохранить в файл"), report);

        String grammar = PTGenerator.getController6().getGrammarAsString();
        String text = read(report);
        // The report is the grammar, the class heading, then each part, ending with the control
        // table.
        assertTrue(text.startsWith(grammar + "\nГрамматика LL(1)\nМножество FIRST\nПравило №0:[(, id]\n"), text);
        assertTrue(text.endsWith("Управляющая таблица\n" + PTGenerator.getController6().getLL1TableAsString()));
        assertTrue(messages().contains("Сохранение успешно выполненно."));

        // A result window saves the grammar and its text on lines of their own.
        click(button("LL1", "Множество FIRST"), null);
        File first = dir.resolve("first.txt").toFile();
        click(menu(showing(ShowResultForm.class), "Файл", "Сохранить как"), first);
        assertTrue(read(first).startsWith(grammar + "\nПравило №0:[(, id]\n"));
        // A file in a missing folder cannot be opened, and the window says so.
        click(menu(showing(ShowResultForm.class), "Файл", "Сохранить как"), dir.resolve("none").resolve("first.txt").toFile());
        assertEquals("[Ошибка сохранения.]", messages().toString());
    }

    @Test
    void grammarOfWrongClassIsNotSaved() throws Exception {
        click(menu(form, "Файл", "Загрузить грамматику", "Грамматика SLR(1)"), null);
        // Fails in click if a file chooser opens.
        click(button("Простого предшествования", "Сохранить в файл"), null);
        // Exactly one message: the class check fails before any file is asked for.
        List<String> shown = messages();
        assertEquals(1, shown.size(), shown.toString());
        assertTrue(shown.get(0).startsWith("Грамматика не является грамматикой предшествования"), shown.get(0));
    }

    @Test
    void tableButtonOpensTableWithRowMarks() throws Exception {
        click(menu(form, "Файл", "Загрузить грамматику", "Грамматика LL1"), null);
        click(button("LL1", "Управляющая таблица"), null);

        // The row marks are nonterminals, then terminals, then #.
        JList<Object> rowHeader = find(showing(ResultTable.class), JList.class, list -> true);
        assertEquals("[E, E', F, T, T', (, ), *, +, id, #]", rowHeader.getModel().toString());
        // The renderer's one label is shared with painting, so it is read on the EDT.
        String[] mark = new String[1];
        SwingUtilities.invokeAndWait(() -> mark[0] = ((JLabel) rowHeader.getCellRenderer()
                .getListCellRendererComponent(rowHeader, "T'", 4, false, false)).getText());
        assertEquals("T'", mark[0]);
    }

    @Test
    void helpShowsTextAndDoneClosesIt() throws Exception {
        click(menu(form, "Помощь", "Справка"), null);
        HelpForm help = showing(HelpForm.class);
        // The help text comes from the help.txt resource.
        assertTrue(find(help, JTextPane.class, pane -> true).getText().contains("Символы €, $ и # запрещены"));

        // Done disposes the help window, so it no longer shows.
        click(find(help, JButton.class, b -> b.getText().equals("Готово")), null);
        assertFalse(help.isShowing());
    }

    @Test
    void controllerErrorIsShownInMessageDialog() throws Exception {
        // The terminal panel's field and + button; $ is refused by the Controller.
        Container terms = panel("Терминалы");
        SwingUtilities.invokeAndWait(() -> find(terms, JTextField.class, f -> true).setText("$"));
        click(find(terms, JButton.class, b -> b.getText().equals("+")), null);
        assertEquals("Введен некорректный терминальный символ!", messages().get(0));
    }

    /** Clicks on the event thread; a file chooser that opens gets the file, and fails the test when it is null. */
    private static void click(AbstractButton button, File file) throws Exception {
        // doClick runs on the event thread and does not return while a modal file chooser is open,
        // so the test thread waits on the latch and answers the chooser meanwhile.
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            button.doClick();
            done.countDown();
        });
        // Polls every 50 ms; after 200 polls, about 10 seconds, the test fails.
        for (int i = 0; !done.await(50, TimeUnit.MILLISECONDS); i++) {
            assertTrue(i < 200, "no answer from " + button.getText());
            JFileChooser chooser = null;
            for (Window window : Window.getWindows())
                if (window.isShowing() && chooser == null)
                    chooser = find(window, JFileChooser.class, c -> true);
            if (chooser == null)
                continue;
            JFileChooser open = chooser;
            // A null file cancels the chooser before the assertion below fails, so the modal call
            // can return.
            SwingUtilities.invokeAndWait(() -> {
                open.setSelectedFile(file);
                if (file == null)
                    open.cancelSelection();
                else
                    open.approveSelection();
            });
            // A test that passes null thus asserts that no chooser opens.
            assertNotNull(file, "a file chooser opened");
        }
    }

    private static JMenuItem menu(JFrame frame, String... path) {
        // Each text in the path is looked up at the current menu level; a JMenu opens the next
        // level.
        Component[] items = frame.getJMenuBar().getComponents();
        JMenuItem item = null;
        for (String text : path) {
            for (Component c : items)
                if (((JMenuItem) c).getText().equals(text))
                    item = (JMenuItem) c;
            if (item instanceof JMenu)
                items = ((JMenu) item).getMenuComponents();
        }
        return item;
    }

    private Container panel(String title) {
        // The title is matched by prefix; String.valueOf turns a null title into text instead of
        // failing.
        return find(form, JComponent.class, c -> c.getBorder() instanceof TitledBorder
                && String.valueOf(((TitledBorder) c.getBorder()).getTitle()).startsWith(title));
    }

    private JButton button(String box, String text) {
        return find(panel(box), JButton.class, b -> b.getText().equals(text));
    }

    private static <T extends Window> T showing(Class<T> type) {
        // The first showing window of the class, or null if none shows.
        for (Window window : Window.getWindows())
            if (type.isInstance(window) && window.isShowing())
                return type.cast(window);
        return null;
    }

    private static String read(File file) throws Exception {
        // Saved files are read as UTF-8.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
