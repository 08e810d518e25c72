/*
 * Groups the answer sheets written against one question paper and reports statistics over them.
 * Each statistic recomputes every sheet's total on demand, so marks changed after a sheet is added
 * are still counted.
 */
package DorriLin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class Exam {
    private int id;
    private String title;
    private LocalDateTime examDate;
    private QuestionPaper questionPaper;
    private List<AnswerSheet> answerSheets;

    public Exam(int id, String title, LocalDateTime examDate, QuestionPaper questionPaper) {
        this.id = id;
        this.title = title;
        this.examDate = examDate;
        this.questionPaper = questionPaper;
        this.answerSheets = new ArrayList<>();
    }

    public void addAnswerSheet(AnswerSheet sheet) {
        // Papers are matched by their int id, not by object, so a different paper object with the
        // same id is accepted.
        if (sheet.getQuestionPaper().getId() != questionPaper.getId()) {
            throw new IllegalArgumentException("AnswerSheet must belong to this exam's QuestionPaper");
        }
        answerSheets.add(sheet);
    }

    public void removeAnswerSheet(AnswerSheet sheet) {
        answerSheets.remove(sheet);
    }

    public List<AnswerSheet> getAnswerSheets() {
        return answerSheets;
    }

    public int getTotalParticipants() {
        return answerSheets.size();
    }

    public double getAverageScore() {
        // An exam with no sheets averages to 0.0.
        if (answerSheets.isEmpty()) return 0.0;
        return answerSheets.stream()
                .mapToInt(AnswerSheet::getTotalObtainedMarks)
                .average()
                .orElse(0.0);
    }

    /**
     * Returns null when no sheets have been added, so callers must check the result before using
     * it.
     */
    public AnswerSheet getTopScorer() {
        return answerSheets.stream()
                .max((a, b) -> Integer.compare(a.getTotalObtainedMarks(), b.getTotalObtainedMarks()))
                .orElse(null);
    }

    public QuestionPaper getQuestionPaper() { return questionPaper; }
    public String getTitle() { return title; }
    public LocalDateTime getExamDate() { return examDate; }
}
