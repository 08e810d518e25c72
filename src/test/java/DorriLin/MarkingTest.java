/*
 * Exercises marking against one question tree: a paper capped at 20 holding essay (6) and proofs,
 * which is closure (4) plus lemmas (lemmaA 3 plus lemmaB 2). JUnit Jupiter makes a new instance
 * for each test method by default, so the constructor adds the two questions afresh every time.
 * The tests check how maximums are derived, page and question numbering, placing and removing
 * marks, refusals that must leave a sheet unchanged, totals through nested and choice questions,
 * and exam summaries.
 */
package DorriLin;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDateTime;
import java.util.List;
import java.util.UUID;
import org.junit.jupiter.api.Test;

class MarkingTest {
    private final Question closure = new Question("Closure", 4);
    private final Question lemmaA = new Question("Lemma A", 3);
    private final Question lemmaB = new Question("Lemma B", 2);
    /**
     * A null third argument counts every subquestion, so lemmas is worth 3 + 2 = 5.
     */
    private final Question lemmas = new Question("Lemmas", List.of(lemmaA, lemmaB), null);
    private final Question essay = new Question("Essay", 6);
    private final Question proofs = new Question("Proofs", List.of(closure, lemmas), null);
    private final QuestionPaper paper = new QuestionPaper(7, "Maths", 20, "");
    private final Evaluator eval = new Evaluator("Jim");

    MarkingTest() {
        paper.addQuestion(essay);
        paper.addQuestion(proofs);
    }

    @Test
    void paperDerivesMaximumsAndRefusesQuestionsPastItsMaximum() {
        // With a count of 2, only the two best subquestions count: 5 + 3 = 8, so c's 2 is dropped.
        Question choice = new Question("Any 2", List.of(new Question("a", 5), new Question("b", 3),
                new Question("c", 2)), 2);
        assertEquals(9, proofs.getMaxMarks());
        assertEquals(8, choice.getMaxMarks());
        // Essay 6 plus proofs 4 + 5 = 9 gives 15.
        assertEquals(15, paper.getTotalMarks());
        // Adding 6 would make 21, past the paper's cap of 20, while 5 reaches exactly 20 and is
        // allowed.
        assertThrows(IllegalArgumentException.class, () -> paper.addQuestion(new Question("x", 6)));
        paper.addQuestion(new Question("y", 5));
        assertEquals(20, paper.getTotalMarks());
        paper.removeQuestion(essay);
        assertEquals(14, paper.getTotalMarks());
    }

    @Test
    void pagesAreNumberedFromOne() {
        AnswerSheet sheet = new AnswerSheet(1, "Ann", paper, 3);
        assertEquals(3, sheet.getPage(3).getPageNumber());
        assertThrows(IllegalArgumentException.class, () -> sheet.getPage(0));
        assertThrows(IllegalArgumentException.class, () -> sheet.getPage(4));
    }

    @Test
    void questionsAreNumberedByDepth() {
        AnswerSheet sheet = new AnswerSheet(1, "Ann", paper, 1);
        // Numbers follow the order of addition and depth: proofs is second, lemmas its second
        // child, lemmaA lemmas' first, giving 2.2.1.
        assertEquals("1", sheet.getQuestionNumber(essay));
        assertEquals("2.2.1", sheet.getQuestionNumber(lemmaA));
        assertNull(sheet.getQuestionNumber(new Question("Other", 1)));
    }

    @Test
    void assignMarksAddsUpAndPlacesANumberedMark() {
        AnswerSheet sheet = new AnswerSheet(1, "Ann", paper, 2);
        // Two marks of 1 on page 2 add to 2 for lemmaB, and each is kept as its own element.
        eval.assignMarks(sheet, lemmaB, 1, 2, 5, 5);
        eval.assignMarks(sheet, lemmaB, 1, 2, 9, 9);
        assertEquals(2, sheet.getObtainedMarks().get(lemmaB.getId()));
        MarkElement mark = (MarkElement) sheet.getPage(2).getElements().get(0);
        assertEquals("2.2.2", mark.getqNumber());
        assertEquals(1, mark.getMarks());
    }

    @Test
    void refusedAssignMarksLeavesTheSheetAsItWas() {
        AnswerSheet sheet = new AnswerSheet(1, "Ann", paper, 3);
        eval.assignMarks(sheet, essay, 5, 1, 0, 0);
        // Refused in turn: a question not on the paper, lemmas because it has subquestions, 5 over
        // closure's 4, 2 more taking essay past 6, and page 9 of 3. After each refusal the marks,
        // total and page elements must still be as they were.
        for (Runnable refused : List.<Runnable>of(
                () -> eval.assignMarks(sheet, new Question("Other", 6), 1, 1, 0, 0),
                () -> eval.assignMarks(sheet, lemmas, 1, 1, 0, 0),
                () -> eval.assignMarks(sheet, closure, 5, 1, 0, 0),
                () -> eval.assignMarks(sheet, essay, 2, 1, 0, 0),
                () -> eval.assignMarks(sheet, essay, 1, 9, 0, 0))) {
            assertThrows(IllegalArgumentException.class, refused::run);
            assertEquals(5, sheet.getObtainedMarks().get(essay.getId()));
            assertEquals(5, sheet.getTotalObtainedMarks());
            assertEquals(1, sheet.getPage(1).getElements().size());
        }
    }

    @Test
    void removeMarksTakesBackOneMark() {
        AnswerSheet sheet = new AnswerSheet(1, "Ann", paper, 1);
        eval.assignMarks(sheet, essay, 2, 1, 0, 0);
        eval.assignMarks(sheet, essay, 3, 1, 0, 0);
        // An unknown id changes nothing.
        eval.removeMarks(sheet, UUID.randomUUID(), 1);
        assertEquals(5, sheet.getTotalObtainedMarks());
        // The first element is the mark of 2, so 5 becomes 3, and the mark of 3 then sits first.
        eval.removeMarks(sheet, sheet.getPage(1).getElements().get(0).getId(), 1);
        assertEquals(3, sheet.getTotalObtainedMarks());
        assertEquals(1, sheet.getPage(1).getElements().size());
        eval.removeMarks(sheet, sheet.getPage(1).getElements().get(0).getId(), 1);
        // Removing the last mark drops the question's entry entirely rather than leaving zero.
        assertFalse(sheet.getObtainedMarks().containsKey(essay.getId()));
    }

    @Test
    void totalsCountNestedAndChoiceQuestions() {
        Question shortQ = new Question("Short", 4);
        // lemmaA and lemmaB also sit under proofs, and marks are kept by question id, so they
        // count under both parents. Proofs gets 4 + 3 + 1 = 8, and anyOne keeps the better of Deep
        // (3 + 1 = 4) and shortQ (2), giving 12.
        Question anyOne = new Question("Any 1", List.of(new Question("Deep", List.of(lemmaA, lemmaB), null), shortQ), 1);
        QuestionPaper nested = new QuestionPaper(8, "Nested", 20, "");
        nested.addQuestion(proofs);
        nested.addQuestion(anyOne);
        AnswerSheet sheet = new AnswerSheet(1, "Ann", nested, 1);
        eval.assignMarks(sheet, closure, 4, 1, 0, 0);
        eval.assignMarks(sheet, lemmaA, 3, 1, 0, 0);
        eval.assignMarks(sheet, lemmaB, 1, 1, 0, 0);
        eval.assignMarks(sheet, shortQ, 2, 1, 0, 0);
        assertEquals(8 + 4, sheet.getTotalObtainedMarks());
    }

    @Test
    void pageKeepsElementsInOrderAndRemovesById() {
        Page page = new Page(1, "");
        Element tick = new TickElement(1, 1);
        Element cross = new CrossElement(2, 2);
        page.addElement(tick);
        page.addElement(cross);
        assertEquals(List.of(tick, cross), page.getElements());
        // The removed element is returned, and null once it is gone.
        assertSame(tick, page.removeElement(tick.getId()));
        assertNull(page.removeElement(tick.getId()));
        assertEquals(List.of(cross), page.getElements());
    }

    @Test
    void examSummarisesItsSheets() {
        Exam exam = new Exam(1, "Final", LocalDateTime.now(), paper);
        // With no sheets the average is 0.0 and there is no top scorer.
        assertEquals(0.0, exam.getAverageScore());
        assertNull(exam.getTopScorer());
        AnswerSheet ann = new AnswerSheet(1, "Ann", paper, 1);
        AnswerSheet ben = new AnswerSheet(2, "Ben", paper, 1);
        eval.assignMarks(ann, essay, 6, 1, 0, 0);
        eval.assignMarks(ben, essay, 3, 1, 0, 0);
        exam.addAnswerSheet(ann);
        exam.addAnswerSheet(ben);
        // A sheet written for a different paper is refused.
        assertThrows(IllegalArgumentException.class,
                () -> exam.addAnswerSheet(new AnswerSheet(3, "Cy", new QuestionPaper(9, "Other", 10, ""), 1)));
        assertEquals(2, exam.getTotalParticipants());
        // (6 + 3) / 2 = 4.5.
        assertEquals(4.5, exam.getAverageScore());
        assertSame(ann, exam.getTopScorer());
        exam.removeAnswerSheet(ann);
        assertSame(ben, exam.getTopScorer());
    }
}
