/*
 * Checks get_generic_ex, which runs the select held in glb.tlvStr2 and spreads its columns over
 * the glb lists that a load type name picks. The file also checks the sum and single-write helpers
 * and the writing of HTML report files. Most tests build the select from inline values, so the
 * cell expected at each row and column is known. A named load type fills its lists in column
 * order. An empty load type pages the rows into genMap, keyed by column number from "1".
 */
package jalmedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GenericLoadTest extends FeesTestBase
{

    // Two rows of n columns, cell "r<row>c<column>".
    static String two_rows(int n)
    {
        // For n = 2 this builds select * from (values ('r1c1', 'r1c2'), ('r2c1', 'r2c2')) t.
        StringBuilder sql = new StringBuilder("select * from (values ");
        for (int r = 1; r <= 2; r++)
        {
            sql.append(r == 1 ? "(" : ", (");
            for (int c = 1; c <= n; c++)
            {
                sql.append(c == 1 ? "" : ", ").append("'r").append(r).append('c').append(c).append('\'');
            }
            sql.append(')');
        }
        return sql.append(") t").toString();
    }

    /**
     * The supplier is called once to count the lists, which sets the column count. It is called
     * again after the load, so the lists checked are the ones on glb at that point, not references
     * taken before it.
     */
    void check_load(String load_type, Supplier<List[]> lists)
    {
        int n = lists.get().length;
        glb.tlvStr2 = two_rows(n);
        assertTrue(lib.get_generic_ex(load_type));
        List[] got = lists.get();
        for (int c = 1; c <= n; c++)
        {
            // Column c of the select must land in the c-th list, with the cell of row 1 first.
            assertEquals(Arrays.asList("r1c" + c, "r2c" + c), got[c - 1], load_type + " column " + c);
        }
    }

    @Test
    void each_load_type_fills_its_lists_in_column_order()
    {
        check_load("GET_STUD_PROFILES", () -> new List[] {glb.icm_studid_lst, glb.icm_classid_lst, glb.incm_batchid_lst,
            glb.incm_from_dt_lst, glb.incm_tll_dt_lst, glb.incm_year_lst, glb.incm_classname_lst, glb.icm_secdesc_lst,
            glb.icm_rollno_lst, glb.icm_reg_no_lst});
        check_load("GET_TRANS", () -> new List[] {glb.icm_transdate_lst, glb.icm_remark_lst, glb.icm_mode_lst,
            glb.icm_by_sch_lst, glb.icm_sch_type_lst, glb.icm_bank_lst, glb.icm_acnt_no_lst, glb.icm_ifsc_lst,
            glb.icm_enttype_lst, glb.icm_amount_lst, glb.icm_head_lst, glb.icm_transjid_lst, glb.icm_trans_profid_lst,
            glb.icm_sftransid_lst, glb.icm_checkno_lst, glb.icm_ddno_lst, glb.icm_checkdt_lst, glb.icm_schid_lst,
            glb.icm_challanno_lst, glb.icm_dddate_lst, glb.icm_rev_sftransid_lst, glb.icm_prchg_lst,
            glb.icm_processing_charges});
        check_load("GET_JORNAL_TRANS", () -> new List[] {glb.j_icm_transdate_lst, glb.j_icm_remark_lst, glb.j_icm_mode_lst,
            glb.j_icm_by_sch_lst, glb.j_icm_sch_type_lst, glb.j_icm_bank_lst, glb.j_icm_acnt_no_lst, glb.j_icm_ifsc_lst,
            glb.j_icm_enttype_lst, glb.j_icm_amount_lst, glb.j_icm_head_lst, glb.j_icm_transjid_lst,
            glb.j_icm_trans_profid_lst, glb.j_icm_sftransid_lst, glb.j_icm_pfeesid_lst});
        check_load("GET_STUD_FEES_PROFILES", () -> new List[] {glb.icm_profid_lst, glb.icm_profile_name});
        check_load("GET_FEE_PARTICULARS", () -> new List[] {glb.icm_transadjid_lst, glb.icm_particulars_lst,
            glb.icm_particular_amount_lst, glb.icm_pfeesid_lst});
        check_load("GET_INCM_HEADS", () -> new List[] {glb.incm_heads_prepop_lst});
        check_load("GET_FINE_PRTCLR_DETAILS", () -> new List[] {glb.icm_intr_app_dt_lst, glb.icm_intr_rate_lst});
        check_load("GET_LAST_INTR_DATE", () -> new List[] {glb.icm_last_intr_dt_lst});
        check_load("GET_DISTRBTION", () -> new List[] {glb.icm_dist_amount_lst, glb.icm_dist_remarks_lst,
            glb.icm_dist_particular, glb.icm_dist_profid});
        check_load("GET_STUDENT_LEDGER", () -> new List[] {glb.icm_ldg_transdate_lst, glb.icm_ldg_amount_lst,
            glb.icm_ldg_mode_lst, glb.icm_ldg_bankname_lst, glb.icm_ldg_account_no_lst, glb.icm_ldg_ifsccode_lst,
            glb.icm_ldg_enttype_lst, glb.icm_ldg_remark_lst});
        check_load("GET_CLASSES", () -> new List[] {glb.gen_classid_lst, glb.gen_classname_lst, glb.gen_batch_lst,
            glb.gen_batchid_lst});
        // a second load clears the lists of its type before filling them
        check_load("GET_CLASSES", () -> new List[] {glb.gen_classid_lst, glb.gen_classname_lst, glb.gen_batch_lst,
            glb.gen_batchid_lst});
    }

    @Test
    void generic_load_pages_past_300_rows_into_gen_map()
    {
        // 301 rows is one more than 300, so the load has to go past that many rows.
        exec("insert into tstudfeestbl (studid, feespaid) select \"X\", \"X\" * 10 from system_range(1, 301)");
        // the last value holds the word "record", which is not the row count marker
        glb.tlvStr2 = "select studid, case when studid = 301 then 'fee record' else cast(feespaid as varchar) end from tstudfeestbl order by sfid";
        // The empty load type gives one genMap list per column. Index 300, the 301st row, shows
        // the rows did not stop at 300.
        assertTrue(lib.get_generic_ex(""));
        assertEquals(301, glb.genMap.get("1").size());
        assertEquals("301", glb.genMap.get("1").get(300));
        assertEquals("fee record", glb.genMap.get("2").get(300));
        assertEquals(2, glb.genMap.size());
    }

    @Test
    void profile_demand_then_credit_and_debit_sums()
    {
        // Each row holds a user id, demand sum, username, profile id and profile name. amntMap
        // keys are the profile id, a dash and the user id, so user 7 gets "1-7" and "2-7".
        glb.tlvStr2 = "select * from (values (7, '900', 'asha', 1, 'Tuition'), (7, '300', 'asha', 2, 'Bus'),"
                + " (8, '900', 'ravi', 1, 'Tuition')) t";
        assertTrue(lib.get_generic_ex("GET_PROF_DEMAND_SUM"));
        assertEquals(2, glb.finRepMap.size());
        feesRepObj asha = glb.finRepMap.get("7");
        assertEquals("asha", asha.username);
        assertEquals("900", asha.amntMap.get("1-7").demand_sum);
        assertEquals("Bus", asha.amntMap.get("2-7").profilename);
        assertEquals("300", asha.amntMap.get("2-7").demand_sum);

        // user 9 has no demand record, so its sums have nowhere to go
        glb.tlvStr2 = "select * from (values (7, '1', 1, '500'), (9, '1', 1, '50'), (7, '0', 2, '120')) t";
        // Each row holds a user id, entry type, profile id and sum. Type '1' goes to credit_sum
        // and '0' to debit_sum, so "1-7" gets a credit of 500 and its debit stays "0".
        assertTrue(lib.get_generic_ex("GET_PROF_CR_DR_SUM"));
        assertEquals("500", asha.amntMap.get("1-7").credit_sum);
        assertEquals("0", asha.amntMap.get("1-7").debit_sum);
        assertEquals("120", asha.amntMap.get("2-7").debit_sum);
    }

    @Test
    void sums_and_single_writes() throws Exception
    {
        // For an insert the call returns the generated key, 1 then 2. For an update it returns the
        // row count, 2 here. It returns -1 when the statement fails.
        assertEquals("1", lib.non_select_incm_all("insert into tstudfeestbl (studid, feespaid, balance) values (7, 250, 50)"));
        assertEquals("2", lib.non_select_incm_all("insert into tstudfeestbl (studid, feespaid, balance) values (7, 100, 0)"));
        assertEquals("2", lib.non_select_incm_all("update tstudfeestbl set status='ok' where studid=7"));
        assertEquals("-1", lib.non_select_incm_all("update nosuchtbl set a=1"));
        assertEquals("350#50", lib.get_sum("select sum(feespaid), sum(balance) from tstudfeestbl where studid=7", 2));
        // A select that returns no row, as the group by does here for a student with no fees,
        // makes get_sum return -1.
        assertEquals("-1", lib.get_sum("select sum(feespaid) from tstudfeestbl where studid=8 group by studid", 1));
        // A select sent through the write path also returns -1.
        assertEquals("-1", lib.non_select_incm_all("select sfid from tstudfeestbl where sfid=999"));
        // a failed sum or write puts the '.' delimiter back for the reads that follow
        glb.fees_studid_cur = "7";
        glb.stud_profid_cur = "0";
        // After those failures this read still finds fee row 1 for student 7 under profile 0.
        assertTrue(lib.get_fees_paid_id_student());
        assertEquals("1", glb.stud_fees_tbl_id);
    }

    @Test
    void report_replaces_an_older_file(@TempDir Path dir) throws Exception
    {
        // createReport writes inst_name and then the given table into the file under filepath,
        // replacing the older file, and ends with the closing body and html tags and a line
        // separator.
        Path file = dir.resolve("fees.html");
        Files.writeString(file, "old report");
        glb.filepath = dir.toString();
        glb.inst_name = "<h1>Hill School</h1>";
        lib.createReport("<table><tr><td>7</td></tr></table>", "fees.html");
        String html = Files.readString(file);
        assertTrue(html.contains("<h1>Hill School</h1><table><tr><td>7</td></tr></table>"));
        assertTrue(html.endsWith("</body></html>" + System.lineSeparator()));
        assertFalse(html.contains("old report"));
    }
}
