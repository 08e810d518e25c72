package DorriLin;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Scanner;

public class Main {
    public static void main(String[] args) {
        // Q1: Simple
        Question q1 = new Question("Explain OOP", 10);

        // Q2: Composite (2 sub-questions)
        Question sub1 = new Question("Sorting", 5);
        Question sub2 = new Question("Searching", 5);
        // Passing null for the allowed count makes this a plain composite: 5 + 5 = 10.
        Question q2 = new Question("Algorithms", List.of(sub1, sub2), null);

        // Q3: Choice-based
        Question sub3 = new Question("Short Q1", 2);
        Question sub4 = new Question("Short Q2", 2);
        Question sub5 = new Question("Short Q3", 2);
        // Three 2-mark parts with 2 allowed cap this at 4, so the paper totals 10 + 10 + 4 = 24,
        // within 25.
        Question q3 = new Question("Attempt any 2", List.of(sub3, sub4, sub5), 2);

        QuestionPaper paper = new QuestionPaper(101, "OOP Midterm", 25,"");
        paper.addQuestion(q1);
        paper.addQuestion(q2);
        paper.addQuestion(q3);

        // AnswerSheet
        AnswerSheet sheet = new AnswerSheet(1, "Alice", paper, 4);

        // Evaluator
        Evaluator eval = new Evaluator("Jim");

        // Assign marks to leaf questions
        eval.assignMarks(sheet, q1, 8, 1, 10, 20);
        eval.assignMarks(sheet, sub1, 4, 2, 5, 8);
        eval.assignMarks(sheet, sub2, 5, 2, 1, 5);
        // Choice totals keep the best two of 1, 2 and 2, which is 4; the sheet total is 8 + 9 + 4
        // = 21.
        eval.assignMarks(sheet, sub5, 1, 3,20,30);
        eval.assignMarks(sheet, sub3, 2, 3,45,67);
        eval.assignMarks(sheet, sub4, 2, 4,21,43);

        // Get total for this individual
        System.out.println("Total Obtained: " + sheet.getTotalObtainedMarks());

        //student 2
        AnswerSheet sheet2 = new AnswerSheet(2, "Bob", paper, 2); // 2 pages
        eval.assignMarks(sheet2, q1, 9, 1,23,34); // this will mark on question q1 by bob...on page 1


        // This makes 10 in total for q1, exactly its maximum; any further mark would throw.
        eval.assignMarks(sheet2, q1, 1, 1,23,34); // adds another mark to question q1 by bob...on page 1
        eval.assignMarks(sheet2, sub1, 4, 2,45,54); // Sub-question (Sorting) on page 2

        // Print total marks
        System.out.println("Total Obtained 2: " + sheet2.getTotalObtainedMarks());

        //Scenario : evaluator wants to change the marks of bob/all stud for single  question

        eval.removeMarks(sheet2, sheet2.getPages().get(0).getElements().get(0).getId(), 1);
        eval.removeMarks(sheet2, sheet2.getPages().get(0).getElements().get(0).getId(), 1);

        System.out.println("Total Obtained 2: " + sheet2.getTotalObtainedMarks());


        //Exam Phase
        Exam exam = new Exam(201, "Midterm Exam", LocalDateTime.now(), paper);
        exam.addAnswerSheet(sheet);
        exam.addAnswerSheet(sheet2);

        System.out.println("Total Participants: " + exam.getTotalParticipants());
        System.out.println("Average Score: " + exam.getAverageScore());
        System.out.println("Top Scorer: " + exam.getTopScorer().getStudentName());

        Question newQuestion = new Question("Extra Essay", 10);

        Scanner sc = new Scanner(System.in);
        sc.nextLine();
    }
}
