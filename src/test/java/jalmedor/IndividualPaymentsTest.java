/*
 * Tests the per-student payment lists and the per-class report maps that lib fills into glb, with
 * fixture rows written straight into the tables through exec. Each test seeds the profile, fee and
 * structure tables and sets glb inputs such as fees_studid_cur or classid_lst_rep. It then calls
 * the lib methods in a fixed order: the profile-id lookup comes before the payment selection, and
 * profile ids per class come before names and concessions. Finally it compares the glb lists. One
 * test repeats an identical read: with finance_multiuser_mode off it gets the earlier reply, and
 * with the mode on it sees the changed row.
 */
package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class IndividualPaymentsTest extends FeesTestBase
{

    // Student 7: profile 1 has a fee row and structure rows, profile 2 only structure rows;
    // student 8 has structure rows of profile 2 that must not count for student 7.
    void student_fixture()
    {
        exec("insert into tfeesprofiletbl (profid, profile) values (1, 'Admission'), (2, 'Exam')");
        exec("insert into tstudfeestbl (studid, profid, classid, secdesc, rollno, totclgfees, feespaid, balance, concession) "
                + "values (7, 1, 10, 'A', '12', 5000, 4000, 1000, 100)");
        // Profile 2 of student 7 has two structure rows, 300/100/200 and 200/50/150. The payment
        // test expects them summed to a total of 500, paid 150 and balance 350, while student 8's
        // 900 row must stay out of those sums.
        exec("insert into tstudfeestructuretbl (studid, classid, profid, amount, adjustedamount, remaining) values "
                + "(7, 10, 1, 5000, 4000, 1000), (7, 10, 2, 300, 100, 200), (7, 10, 2, 200, 50, 150), (8, 10, 2, 900, 0, 900)");
    }

    /**
     * Asserts that the profile-id lookup for student 7 succeeds, then returns the payment
     * selection's result, so each caller runs both steps in the needed order.
     */
    boolean payments() throws Exception
    {
        glb.fees_studid_cur = "7";
        assertTrue(lib.get_individual_students_profids_from_feestructuretbl());
        return lib.select_payments_individual_stud();
    }

    @Test
    void payments_of_a_student_hold_one_aligned_entry_per_profile() throws Exception
    {
        student_fixture();
        assertTrue(payments());
        // Only profile 1 has a tstudfeestbl row, yet both profile ids appear in both id lists.
        assertEquals(Arrays.asList("1", "2"), glb.dist_stud_profid_lst);
        assertEquals(Arrays.asList("1", "2"), glb.stud_profid_lst);
        assertEquals(Arrays.asList("5000", "500"), glb.stud_total_college_fees_fees_pay);
        assertEquals(Arrays.asList("4000", "150"), glb.stud_fees_paid_lst);
        assertEquals(Arrays.asList("1000", "350"), glb.stud_balance_lst_fees_pay);
        // Profile 2 has no fee row, so its concession, roll number and student id come back as the
        // defaults "0", "roll" and "-1".
        assertEquals(Arrays.asList("100", "0"), glb.stud_concession_fees);
        assertEquals(Arrays.asList("12", "roll"), glb.stud_rollno_lst_fees_pay);
        assertEquals(Arrays.asList("7", "-1"), glb.stud_studid_lst);
        assertEquals(Arrays.asList("Admission", "Exam"), glb.fees_profiles_lst);
        // Both profiles share class 10, which appears only once here.
        assertEquals(Arrays.asList("10"), glb.prof_classid_lst);
        // Every per-profile list, whether filled or defaulted, must hold one entry per profile, so
        // index i in any of them describes the same profile.
        List[] all = {glb.stud_rollno_lst_fees_pay, glb.stud_balance_lst_fees_pay, glb.stud_fees_paid_lst,
            glb.stud_total_college_fees_fees_pay, glb.stud_secdesc_lst_fees_pay, glb.stud_concession_fees,
            glb.stud_refund_lst_fees_pay, glb.stud_tot_access_lst_fees_pay, glb.stud_disp_access_lst_fees_pay,
            glb.stud_rem_access_lst_fees_pay, glb.stud_tot_fine_lst_fees_pay, glb.stud_rem_fine_lst_fees_pay,
            glb.stud_paid_fine_lst_fees_pay, glb.stud_tot_intrst_lst_fees_pay, glb.stud_rem_intrst_lst_fees_pay,
            glb.stud_paid_intrst_lst_fees_pay, glb.stud_studid_lst, glb.stud_sfid_lst_fees_pay, glb.fees_profiles_lst};
        for (List l : all)
        {
            assertEquals(2, l.size());
        }
    }

    @Test
    void single_user_fee_rows_come_from_the_cache_multi_user_from_the_server() throws Exception
    {
        student_fixture();
        assertTrue(payments());
        // The fee row changes after a first read, but with finance_multiuser_mode still off the
        // identical second read returns the old 4000.
        exec("update tstudfeestbl set feespaid=4500 where studid=7");
        assertTrue(payments());
        assertEquals(Arrays.asList("4000", "150"), glb.stud_fees_paid_lst);
        // In multi-user mode the same read reaches the database and sees 4500, while profile 2's
        // 150 still comes from the structure rows.
        glb.finance_multiuser_mode = true;
        assertTrue(payments());
        assertEquals(Arrays.asList("4500", "150"), glb.stud_fees_paid_lst);
    }

    @Test
    void class_report_maps_hold_profiles_names_and_concessions_per_class() throws Exception
    {
        exec("insert into tfeesprofiletbl (profid, profile) values (1, 'Admission'), (2, 'Exam')");
        // Class 10 has profile 2 inserted before profile 1 and two students on profile 1, class 20
        // has one student on profile 1, and class 30 has no rows at all.
        exec("insert into tstudfeestructuretbl (studid, classid, profid, amount) values "
                + "(7, 10, 2, 300), (7, 10, 1, 5000), (8, 10, 1, 5000), (9, 20, 1, 4000)");
        // Concessions are summed per class and profile: class 10 profile 1 gives 100+50=150, and
        // profile 2 has no fee row there, so 0. The 999 row is left out because profile 2 has no
        // structure row in class 20.
        exec("insert into tstudfeestbl (studid, classid, profid, concession) values "
                + "(7, 10, 1, 100), (8, 10, 1, 50), (9, 20, 1, 30), (9, 20, 2, 999)");
        glb.classid_lst_rep = Arrays.asList("10", "20", "30");
        // Profile ids per class are gathered first, then names and concessions. The ids come back
        // sorted as "1", "2" even though profile 2 was inserted first for class 10.
        assertTrue(lib.get_individual_students_profids_from_feestructuretbl_2());
        assertTrue(lib.get_profname_by_id());
        assertTrue(lib.get_profile_concession());
        assertEquals(Arrays.asList("1", "2"), glb.classid_to_profid_lst_map.get("10"));
        assertEquals(Arrays.asList("1"), glb.classid_to_profid_lst_map.get("20"));
        // A class with no structure rows gets no entry in any of the three maps, rather than an
        // empty list.
        assertNull(glb.classid_to_profid_lst_map.get("30"));
        assertEquals(Arrays.asList("Admission", "Exam"), glb.classid_to_profname_lst_map.get("10"));
        assertEquals(Arrays.asList("Admission"), glb.classid_to_profname_lst_map.get("20"));
        assertEquals(Arrays.asList("150", "0"), glb.classid_to_concession_lst_map.get("10"));
        assertEquals(Arrays.asList("30"), glb.classid_to_concession_lst_map.get("20"));
        assertFalse(glb.classid_to_profname_lst_map.containsKey("30"));
        assertFalse(glb.classid_to_concession_lst_map.containsKey("30"));
    }

    @Test
    void class_names_follow_the_class_ids() throws Exception
    {
        exec("insert into pclasstbl (classid, classname) values (10, 'First'), (20, 'Second')");
        // Names follow the order of prof_classid_lst, not the order of the class ids.
        glb.prof_classid_lst = Arrays.asList("20", "10");
        assertTrue(lib.get_classname_ind_stud_rep());
        assertEquals(Arrays.asList("Second", "First"), glb.prof_classname_lst);
    }

    @Test
    void missing_rows_give_error_code_2_and_false() throws Exception
    {
        glb.fees_studid_cur = "99";
        // Student 99 has no structure rows, so the lookup fails with error code 2.
        assertFalse(lib.get_individual_students_profids_from_feestructuretbl());
        assertEquals(2, log.error_code);
        exec("insert into pclasstbl (classid, classname) values (10, 'First')");
        // Class 40 has no pclasstbl row, so the call returns false with code 2 but keeps the name
        // already found for class 10.
        glb.prof_classid_lst = Arrays.asList("10", "40");
        assertFalse(lib.get_classname_ind_stud_rep());
        assertEquals(2, log.error_code);
        assertEquals(Arrays.asList("First"), glb.prof_classname_lst);
    }
}
