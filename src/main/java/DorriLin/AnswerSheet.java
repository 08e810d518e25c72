/*
 * Holds one student's graded copy of a question paper: a set of blank pages numbered from 1, and a
 * map from leaf question id to the marks awarded so far. Totals are never stored.
 * getTotalObtainedMarks walks the paper's question tree on each call, so marks written into the
 * shared map show up at once. The sheet also derives dotted question numbers from each question's
 * position in that tree.
 */
package DorriLin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AnswerSheet {
    private int id;
    private String studentName;
    private QuestionPaper questionPaper;
    /**
     * Only leaf questions get entries. A missing entry counts as zero marks.
     */
    private Map<UUID, Integer> obtainedMarks; // questionId -> marks
    private List<Page> pages;

    public AnswerSheet(int id, String studentName, QuestionPaper questionPaper, int pagesCount) {
        this.id = id;
        this.studentName = studentName;
        this.questionPaper = questionPaper;
        this.obtainedMarks = new HashMap<>();
        this.pages = new ArrayList<>();

        for (int i = 0; i < pagesCount; i++) {
            pages.add(new Page(i + 1, ""));
        }
    }

    /**
     * This is a linear scan. Any number outside 1 to pagesCount, including 0, throws instead of
     * returning null.
     */
    public Page getPage(int pageNumber) {
        return pages.stream()
                .filter(p -> p.getPageNumber() == pageNumber)
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid page number: " + pageNumber));
    }

    public int getTotalObtainedMarks() {
        return questionPaper.getQuestions().stream()
                .mapToInt(this::calculateMarksForQuestion)
                .sum();
    }

    /**
     * Leaf questions read their own mark; composite questions add up their sub-questions through
     * this same calculation, so every level counts.
     */
    private int calculateMarksForQuestion(Question q) {
        if (q.getSubQuestions().isEmpty()) {
            return obtainedMarks.getOrDefault(q.getId(), 0);
        }

        // A choice-based question keeps only the best maxQuestionsAllowed sub-totals. With
        // sub-totals 2, 2 and 1 and a limit of 2, sorting gives 1, 2, 2, one value is skipped, and
        // the result is 4.
        if (q.isChoiceBased()) {
            List<Question> subs = q.getSubQuestions();
            return subs.stream()
                    .mapToInt(this::calculateMarksForQuestion)
                    .sorted()
                    .skip(Math.max(0, subs.size() - q.getMaxQuestionsAllowed()))
                    .sum();
        }

        return q.getSubQuestions().stream()
                .mapToInt(this::calculateMarksForQuestion)
                .sum();
    }

    public String getQuestionNumber(Question question) {
        return getQuestionNumberRecursive(question, questionPaper.getQuestions(), "");
    }

    private String getQuestionNumberRecursive(Question targetQuestion, List<Question> questions, String prefix) {
        for (int i = 0; i < questions.size(); i++) {
            Question q = questions.get(i);
            // Positions are 1-based and joined with dots per level, so the second sub-question of
            // the third question is "3.2". The first match in paper order wins, and null means the
            // question was not found.
            String currentNumber = prefix.isEmpty() ? String.valueOf(i + 1) : prefix + "." + (i + 1);
            if (q.getId() == targetQuestion.getId()) return currentNumber;
            if (!q.getSubQuestions().isEmpty()) {
                String res = getQuestionNumberRecursive(targetQuestion, q.getSubQuestions(), currentNumber);
                if (res != null) return res;
            }
        }
        return null;
    }

    public String getStudentName() { return studentName; }
    public QuestionPaper getQuestionPaper() { return questionPaper; }
    public List<Page> getPages() { return pages; }
    public Map<UUID, Integer> getObtainedMarks() { return obtainedMarks; }
}
