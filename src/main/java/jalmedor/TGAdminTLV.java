/*
 * Turns a numeric request code, plus the flags and current values held in the shared
 * TGAdminGlobal, into the text request that is sent, storing it in glbObj.tlvStr and the code in
 * glbObj.req_type. setTlv selects the statement, and the private req helper encodes the table
 * label, the SQL and its bound values as one item; codes that send several statements join their
 * items with '~'. No state lives here besides glbObj, so callers must point glbObj at the shared
 * object, fill the fields a code reads, and call setTlv before sending tlvStr. The default case
 * and several fallback branches set tlvStr to an empty string.
 */
package jalmedor;

import java.util.StringJoiner;

/*
 * Builds the request of every code TGFeesLib sends into glbObj.tlvStr: items of the form
 * tag + length + ':' + value, with T the table that labels the reply, Q one SQL statement with
 * a ? for every value and P one value per ?, in order (N0: for a null value). Requests that need
 * several tables in one reply are joined by '~'.
 */
public class TGAdminTLV
{

    // statements that two codes, or two branches of one code, send
    private static final String INSERT_STUD_FEES = "insert into tstudfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))";
    /**
     * Same columns and balance rule as INSERT_STUD_FEES, but for tstudotherfeestbl; the fifth and
     * sixth values are total and paid again, so a 12000 total with 12000 paid stores balance 0.
     * Code 96 sends it for Hostel, Transport and Misc, and codes 304 and 305 send it without
     * testing any field.
     */
    private static final String INSERT_STUD_OTHER_FEES = "insert into tstudotherfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))";
    /**
     * Other-fees transaction row whose first value is osfid_cur, the parent other-fees row; the
     * date is the database's current date cast to text. Sent by the Hostel, Transport and Misc
     * branch of code 98 and by code 306.
     */
    private static final String INSERT_STUD_OTHER_FEES_TRANS = "insert into tstudotherfeestranstbl (osfid, studid, profid, transdate, feespaid, mode) values (?, ?, ?, cast(current_date as varchar), ?, ?)";
    /**
     * Shared by the update_interest and update_intrst_entry branches of code 98, which send
     * identical values: amount_cur, tilldt_cur, then intid_cur as the row key.
     */
    private static final String UPDATE_INTEREST = "update tintrtranstbl set amount=?, tilldt=? where itid=?";
    /**
     * Sent by codes 757 and 758 ahead of their transaction change; unlike code 99, the balance is
     * not computed in SQL but taken from glbObj.balance_cur, so the caller must supply a balance
     * that matches the new feespaid.
     */
    private static final String UPDATE_STUD_FEES_PAID = "update tstudfeestbl set feespaid=?, balance=? where sfid=?";

    /**
     * Must be set before setTlv runs: setTlv writes req_type on it as its first step, so a null
     * here throws NullPointerException, and every parameter and flag is read from it at call time.
     */
    public TGAdminGlobal glbObj = null;

    /**
     * Encodes one statement as a T item, a Q item, then one P or N item per value in argument
     * order; nothing checks that the number of values equals the number of ? marks. Lengths come
     * from String.length, which counts UTF-16 chars, not bytes. Example: req("t", "select ?", 5)
     * gives T1:tQ8:select ?P1:5.
     */
    private String req(String table, String sql, Object... params)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('T').append(table.length()).append(':').append(table);
        sb.append('Q').append(sql.length()).append(':').append(sql);
        for (Object p : params)
        {
            // A null value gets its own tag with no text, so it is never sent as the word null and
            // toString is never called on it.
            if (p == null)
            {
                sb.append("N0:");
            }
            else
            {
                // Any object is sent as its toString text, so numbers and Booleans travel in their
                // decimal or true/false form.
                String v = p.toString();
                sb.append('P').append(v.length()).append(':').append(v);
            }
        }
        return sb.toString();
    }

    /**
     * Chooses the request for code from the string fields and boolean flags already set on glbObj
     * and overwrites tlvStr on every call. Within a code, if-else chains test flags in a fixed
     * order, so the first true flag wins and a flag left true from an earlier call redirects later
     * ones; setTlv clears no flag, and the only field it resets is total_amount_particular in code
     * 101. String fields compared with equals, such as from_feature or particular, must be
     * non-null for the codes that test them.
     */
    public void setTlv(int code)
    {
        // Recorded before the switch so req_type holds the code even when the code is unknown and
        // tlvStr ends up empty.
        glbObj.req_type = code;
        // Used only by codes 795, 800, 801 and 840, which may send several statements at once;
        // with no item added, toString returns an empty string, so setting none of their flags
        // yields an empty request.
        StringJoiner batch = new StringJoiner("~");
        switch (code)
        {
            // admission fees: a student's fee row per profile
            case 36:
                // Keyed by profid_det_present_cur rather than stud_profid_cur, so a caller walking
                // a list of profiles must set that field for each profile; rows come back in sfid
                // order.
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\", lasttransdate \"2_lasttransdate\", totclgfees \"3_totclgfees\", feespaid \"4_feespaid\", balance \"5_balance\", status \"6_status\", concession \"9d_concession\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", paidintr \"9q_paidintr\", remintr \"9r_remintr\", fineconssion \"9s_fineconssion\", intrconssion \"9t_intrconssion\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.profid_det_present_cur);
                break;
            case 95:
                // Total and paid are each passed twice, once as stored columns and once for the
                // balance subtraction, so a 3500 total with 2000 paid stores balance 1500; the
                // date is the database's current date cast to text.
                glbObj.tlvStr = req("tstudfeestbl", INSERT_STUD_FEES,
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                break;

            // admission and other fees: profiles, fee structure, payments, balances, concessions
            case 83:
                // With ids_only set, the reply lists the student's profile-row ids in sfpid order;
                // without it, a single row is read by spfid_cur, so one id-list call pairs with
                // one detail call per id.
                if (glbObj.ids_only)
                {
                    glbObj.tlvStr = req("tstudfeesprofiletbl", "select sfpid \"1_sfpid\" from tstudfeesprofiletbl where studid=? order by sfpid",
                            glbObj.fees_studid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeesprofiletbl", "select profid \"4_profid\", profile \"6_profile\", proftype \"8_proftype\" from tstudfeesprofiletbl where sfpid=?",
                            glbObj.spfid_cur);
                }
                break;
            case 301:
                // Unlike code 83, profid and profile for every profile row of the student come
                // back in one reply, in sfpid order.
                glbObj.tlvStr = req("tstudfeesprofiletbl", "select profid \"4_profid\", profile \"6_profile\" from tstudfeesprofiletbl where studid=? order by sfpid",
                        glbObj.fees_studid_cur);
                break;
            case 341:
                glbObj.tlvStr = req("tfeesprofiletbl", "select profile \"1_profile\" from tfeesprofiletbl where profid=?",
                        glbObj.stud_profid_cur);
                break;
            case 84:
                // Takes no values and returns every receipt particular in frpid order.
                glbObj.tlvStr = req("pfeesreceiptparticularstbl", "select frpid \"1_frpid\", srno \"2_srno\", particulars \"3_particulars\", amount \"4_amount\" from pfeesreceiptparticularstbl order by frpid");
                break;
            case 85:
                // Copies every fee line of the profile into the student's structure, with
                // adjustedamount 0 and remaining equal to amount; a profile with no lines inserts
                // nothing.
                glbObj.tlvStr = req("tstudfeestructuretbl", "insert into tstudfeestructuretbl (studid, profid, pfeesid, particulars, amount, adjustedamount, remaining) select ?, profid, pfeesid, particular, amount, 0, amount from tproffeestructuretbl where profid=? order by pfeesid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 195:
                // Lists the student's structure-line ids for one profile; codes 90, 93, 94 and 101
                // then address single lines by transadjid.
                glbObj.tlvStr = req("tstudfeestructuretbl", "select transadjid \"1_transadjid\" from tstudfeestructuretbl where studid=? and profid=? order by transadjid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 90:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select srno \"2_srno\", particulars \"3_particulars\", amount \"4_amount\", adjustedamount \"5_adjustedamount\", remaining \"6_remaining\" from tstudfeestructuretbl where transadjid=?",
                        glbObj.adjtransid_cur);
                break;
            case 91:
                // Transport and Hostel total the profile's own fee structure, while every other
                // feature totals the student's copy made by code 85. coalesce turns an empty set
                // into 0, so a profile with no lines gives 0 rather than a null sum.
                if (glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Hostel"))
                {
                    glbObj.tlvStr = req("tproffeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from tproffeestructuretbl where profid=?",
                            glbObj.stud_profid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                break;
            case 92:
                // With refund set, the query sums what has already been settled (adjustedamount);
                // otherwise it sums what is still owed (remaining). Both give 0 when the student
                // has no lines for the profile.
                if (glbObj.refund)
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(adjustedamount),0) \"1_sum(adjustedamount)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(remaining),0) \"1_sum(remaining)\" from tstudfeestructuretbl where studid=? and profid=?",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                }
                break;
            case 93:
                glbObj.tlvStr = req("tstudfeestructuretbl", "select remaining \"1_remaining\", adjustedamount \"2_adjustedamount\" from tstudfeestructuretbl where transadjid=?",
                        glbObj.adjtransid_cur);
                break;
            case 94:
                // Settles one line in full: adjustedamount becomes complete_fee_trans_amount_cur,
                // and remaining is forced to 0 whatever amount is passed.
                glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set adjustedamount=?, remaining=0 where transadjid=?",
                        glbObj.complete_fee_trans_amount_cur, glbObj.complete_fee_trans_adjtransid_cur);
                break;
            case 101:
                // Sent by two methods that test no flag: ..._by_id_2 sets total_amount_particular
                // (amount and remaining), ..._by_id sets total_amount_paid (paid and remaining). The
                // amount is taken once and cleared, so a later ..._by_id never sends a stale one.
                if (!glbObj.total_amount_particular.isEmpty())
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set amount=?, remaining=? where transadjid=?",
                            glbObj.total_amount_particular, glbObj.total_remaining_amount, glbObj.particularid);
                    glbObj.total_amount_particular = "";
                }
                else
                {
                    // Both branches send total_remaining_amount as given; neither derives it from
                    // the amount or the paid value.
                    glbObj.tlvStr = req("tstudfeestructuretbl", "update tstudfeestructuretbl set adjustedamount=?, remaining=? where transadjid=?",
                            glbObj.total_amount_paid, glbObj.total_remaining_amount, glbObj.particularid);
                }
                break;
            case 96:
                // Admission_Fees and Scholarship send the same insert as code 95, while Hostel,
                // Transport and Misc write tstudotherfeestbl. Matching is exact and
                // case-sensitive, and any other feature leaves tlvStr empty.
                if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship"))
                {
                    glbObj.tlvStr = req("tstudfeestbl", INSERT_STUD_FEES,
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                }
                else if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc"))
                {
                    glbObj.tlvStr = req("tstudotherfeestbl", INSERT_STUD_OTHER_FEES,
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 304:
            // Both codes send the other-fees insert without testing from_feature.
            case 305:
                glbObj.tlvStr = req("tstudotherfeestbl", INSERT_STUD_OTHER_FEES,
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                break;
            case 97:
                // Returns the sfid of each row for the student and profile in ascending order; the
                // admission branch of code 98 and codes 99, 311, 781 and 749 key their row on
                // stud_fees_tbl_id, an sfid.
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 98:
                // Interest flags outrank from_feature: update_interest, then add_intrst_entry,
                // then update_intrst_entry are tested first, and only when all three are false
                // does the feature choose a payment-transaction insert. The two update branches
                // send the same statement.
                if (glbObj.update_interest)
                {
                    glbObj.tlvStr = req("tintrtranstbl", UPDATE_INTEREST,
                            glbObj.amount_cur, glbObj.tilldt_cur, glbObj.intid_cur);
                }
                else if (glbObj.add_intrst_entry)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "insert into tintrtranstbl (studid, profid, particular, amount, fromdt, tilldt, dt) values (?, ?, ?, ?, ?, ?, cast(current_date as varchar))",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.stud_int_particular_cur, glbObj.amount_cur, glbObj.fromdt_cur, glbObj.tilldt_cur);
                }
                else if (glbObj.update_intrst_entry)
                {
                    glbObj.tlvStr = req("tintrtranstbl", UPDATE_INTEREST,
                            glbObj.amount_cur, glbObj.tilldt_cur, glbObj.intid_cur);
                }
                else if (glbObj.from_feature.equals("Admission_Fees") || glbObj.from_feature.equals("Scholarship"))
                {
                    // Links the payment to its parent row through stud_fees_tbl_id; the amount is
                    // feespaid, and the date is the database's current date.
                    glbObj.tlvStr = req("tstudfeestranstbl", "insert into tstudfeestranstbl (sfid, studid, profid, transdate, feespaid, mode) values (?, ?, ?, cast(current_date as varchar), ?, ?)",
                            glbObj.stud_fees_tbl_id, glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                }
                else if (glbObj.from_feature.equals("Hostel") || glbObj.from_feature.equals("Transport") || glbObj.from_feature.equals("Misc"))
                {
                    glbObj.tlvStr = req("tstudotherfeestranstbl", INSERT_STUD_OTHER_FEES_TRANS,
                            glbObj.osfid_cur, glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 306:
                glbObj.tlvStr = req("tstudotherfeestranstbl", INSERT_STUD_OTHER_FEES_TRANS,
                        glbObj.osfid_cur, glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.feespaid, glbObj.mode_cur);
                break;
            case 99:
                // feespaid replaces the stored paid amount rather than adding to it, and balance
                // is recomputed from the stored total: with totclgfees 3500, sending 2500 stores
                // balance 1000. The value is passed twice, once for each ?.
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set feespaid=?, balance=totclgfees - cast(? as numeric) where sfid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.stud_fees_tbl_id);
                break;
            case 307:
                // Same replace-and-recompute rule as code 99, but keyed by studid and profid, so
                // it changes every other-fees row of that pair.
                glbObj.tlvStr = req("tstudotherfeestbl", "update tstudotherfeestbl set feespaid=?, balance=totclgfees - cast(? as numeric) where studid=? and profid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 102:
                // Paid amounts for the pair in sfid order; code 303 does the same for other fees
                // in osfid order.
                glbObj.tlvStr = req("tstudfeestbl", "select feespaid \"1_feespaid\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 303:
                glbObj.tlvStr = req("tstudotherfeestbl", "select feespaid \"1_feespaid\" from tstudotherfeestbl where studid=? and profid=? order by osfid",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 311:
                // Codes 311, 781 and 749 overwrite only the named columns of the single row
                // stud_fees_tbl_id; none of them touches feespaid or balance.
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set concession=? where sfid=?",
                        glbObj.concession_cur, glbObj.stud_fees_tbl_id);
                break;
            case 781:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set fineconssion=?, intrconssion=? where sfid=?",
                        glbObj.fineconssion_cur, glbObj.intrconssion_cur, glbObj.stud_fees_tbl_id);
                break;
            case 749:
                glbObj.tlvStr = req("tstudfeestbl", "update tstudfeestbl set totaccess=?, remaccess=? where sfid=?",
                        glbObj.totaccess_cur, glbObj.remaccess_cur, glbObj.stud_fees_tbl_id);
                break;

            // transactions, past records, corrections, receipt numbers, advance payments
            case 105:
                // Full detail of one admission-fee transaction, addressed by sftransid_cur; code
                // 295 lists the transaction ids of one fees row.
                glbObj.tlvStr = req("tstudfeestranstbl", "select transdate \"1_transdate\", feespaid \"2_feespaid\", mode \"3_mode\", scholarship \"4_scholarship\", checkno \"5_checkno\", checkdate \"6_checkdate\", bankname \"7_bankname\", ddno \"8_ddno\", dddate \"9_dddate\", scholtype \"9a_scholtype\", schid \"9b_schid\", chalanno \"9g_chalanno\", accountno \"9h_accountno\", ifsccode \"9i_ifsccode\", remark \"9j_remark\", lentry \"9k_lentry\", deduct \"9m_deduct\" from tstudfeestranstbl where sftransid=?",
                        glbObj.sftransid_cur);
                break;
            case 141:
                glbObj.tlvStr = req("tstudotherfeestranstbl", "select transdate \"1_transdate\", feespaid \"2_feespaid\", mode \"3_mode\", checkno \"4_checkno\", checkdate \"5_checkdate\", bankname \"6_bankname\", ddno \"7_ddno\", dddate \"8_dddate\", chalanno \"9d_chalanno\", accountno \"9e_accountno\", ifsccode \"9f_ifsccode\" from tstudotherfeestranstbl where osftransid=?",
                        glbObj.osftransid_cur);
                break;
            case 295:
                glbObj.tlvStr = req("tstudfeestranstbl", "select sftransid \"1_sftransid\" from tstudfeestranstbl where sfid=? order by sftransid",
                        glbObj.stud_fees_tbl_id);
                break;
            case 320:
                glbObj.tlvStr = req("tstudotherfeestranstbl", "select osftransid \"1_osftransid\" from tstudotherfeestranstbl where osfid=? order by osftransid",
                        glbObj.osfid_cur);
                break;
            case 748:
                // With ids_only set, the query returns the student's sfid list; without it, one
                // row is read by comparing sfid with past_fees_transid_cur.
                if (glbObj.ids_only)
                {
                    glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\" from tstudfeestbl where studid=? order by sfid",
                            glbObj.fees_studid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestbl", "select studid \"2_studid\", lasttransdate \"4_lasttransdate\", totclgfees \"5_totclgfees\", feespaid \"6_feespaid\", balance \"7_balance\", status \"8_status\", secdesc \"9a_secdesc\", concession \"9d_concession\", profid \"9e_profid\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", paidintr \"9q_paidintr\", remintr \"9r_remintr\", fineconssion \"9s_fineconssion\", intrconssion \"9t_intrconssion\" from tstudfeestbl where sfid=?",
                            glbObj.past_fees_transid_cur);
                }
                break;
            case 753:
                // Deletes every admission-fee row of the student for that profile, not a single
                // row by sfid.
                glbObj.tlvStr = req("tstudfeestbl", "delete from tstudfeestbl where studid=? and profid=?",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur);
                break;
            case 757:
                // Two statements in one request, in this order: the fees row receives the caller's
                // new paid and balance values, then transaction sftransid_cur is deleted. Removing
                // a 2000 payment from a row with 7000 total and 5000 paid means sending feespaid
                // 3000 and balance 4000.
                glbObj.tlvStr = req("tstudfeestbl", UPDATE_STUD_FEES_PAID,
                        glbObj.feespaid, glbObj.balance_cur, glbObj.stud_fees_tbl_id)
                        + "~" + req("tstudfeestranstbl", "delete from tstudfeestranstbl where sftransid=?",
                        glbObj.sftransid_cur);
                break;
            case 758:
                // Like code 757, but the transaction is kept and its amount set to feespaid_cur, a
                // field separate from the row total in feespaid: changing a 2000 payment to 1500
                // on a row with 5000 paid means feespaid 4500 and feespaid_cur 1500.
                glbObj.tlvStr = req("tstudfeestbl", UPDATE_STUD_FEES_PAID,
                        glbObj.feespaid, glbObj.balance_cur, glbObj.stud_fees_tbl_id)
                        + "~" + req("tstudfeestranstbl", "update tstudfeestranstbl set feespaid=? where sftransid=?",
                        glbObj.feespaid_cur, glbObj.sftransid_cur);
                break;
            case 761:
                // Twelve values in the order of the set list, with sftransid_cur last as the key;
                // the amount is not changed here.
                glbObj.tlvStr = req("tstudfeestranstbl", "update tstudfeestranstbl set transdate=?, mode=?, checkno=?, checkdate=?, bankname=?, ddno=?, dddate=?, chalanno=?, accountno=?, ifsccode=?, remark=? where sftransid=?",
                        glbObj.transdate_cur, glbObj.mode_cur, glbObj.checkno_cur, glbObj.checkdate_cur, glbObj.bankname_cur, glbObj.ddno_cur, glbObj.dddate_cur, glbObj.chalanno_cur, glbObj.accountno_cur, glbObj.ifsccode_cur, glbObj.remark_cur, glbObj.sftransid_cur);
                break;
            case 762:
                glbObj.tlvStr = req("tinstchallannotbl", "select chno \"1_chno\" from tinstchallannotbl");
                break;
            case 763:
                // The merge condition 1=1 matches every existing row, so a filled table has all
                // its rows set to the new number and an empty one gets a single insert; the value
                // is passed twice, once for each branch.
                glbObj.tlvStr = req("tinstchallannotbl", "merge into tinstchallannotbl t using (select 1 as k) s on (1=1) when matched then update set chno=? when not matched then insert (chno) values (?)",
                        glbObj.challan_reciept_no_cur, glbObj.challan_reciept_no_cur);
                break;
            case 775:
                // Overwrites advpay rather than adding to it; code 780 reads it back as a sum that
                // is 0 when no row matches.
                glbObj.tlvStr = req("tstudenttbl", "update tstudenttbl set advpay=? where studid=?",
                        glbObj.advpay_cur, glbObj.fees_studid_cur);
                break;
            case 780:
                glbObj.tlvStr = req("tstudenttbl", "select coalesce(sum(advpay),0) \"1_sum(advpay)\" from tstudenttbl where studid=?",
                        glbObj.fees_studid_cur);
                break;

            // hostel, mess and transport fees; scholarships
            case 116:
                // The hostel codes follow one pattern: 116 reads the hostel's fee, 118 or 128
                // opens the student's row, 119 returns its shfid, 120 records a payment against
                // stud_hostel_fees_tbl_id and 129 applies the amount to the row; mess (122 to 133)
                // and transport (142 to 149) repeat it.
                glbObj.tlvStr = req("thosteltbl", "select fees \"1_fees\" from thosteltbl where hostelid=?",
                        glbObj.hostelid_cur);
                break;
            case 117:
                glbObj.tlvStr = req("tstudhostelfeestbl", "select balance \"1_balance\" from tstudhostelfeestbl where studid=? order by shfid",
                        glbObj.fees_studid_cur);
                break;
            case 118:
            case 128:
                // Paid is passed twice, as the stored value and as the amount taken off
                // hostel_total_fees, so a 20000 total with 5000 paid opens with balance 15000.
                glbObj.tlvStr = req("tstudhostelfeestbl", "insert into tstudhostelfeestbl (studid, feespaid, balance) values (?, ?, cast(? as numeric) - cast(? as numeric))",
                        glbObj.fees_studid_cur, glbObj.feespaid, glbObj.hostel_total_fees, glbObj.feespaid);
                break;
            case 119:
                glbObj.tlvStr = req("tstudhostelfeestbl", "select shfid \"1_shfid\" from tstudhostelfeestbl where studid=? order by shfid",
                        glbObj.fees_studid_cur);
                break;
            case 120:
                // The payment row carries mode_cur plus the check and dd fields; the row totals
                // are changed separately by code 129.
                glbObj.tlvStr = req("tstudhostelfeestranstbl", "insert into tstudhostelfeestranstbl (shfid, transdate, feespaid, mode, checkno, checkdate, bankname, ddno, dddate) values (?, cast(current_date as varchar), ?, ?, ?, ?, ?, ?, ?)",
                        glbObj.stud_hostel_fees_tbl_id, glbObj.feespaid, glbObj.mode_cur, glbObj.checkno_cur, glbObj.checkdate_cur, glbObj.bankname_cur, glbObj.ddno_cur, glbObj.dddate_cur);
                break;
            case 121:
                glbObj.tlvStr = req("tstudhostelfeestranstbl", "select transdate \"1_transdate\", feespaid \"2_feespaid\", mode \"3_mode\", checkno \"4_checkno\", checkdate \"5_checkdate\", bankname \"6_bankname\", ddno \"7_ddno\", dddate \"8_dddate\" from tstudhostelfeestranstbl where shfid=? order by shftransid",
                        glbObj.stud_hostel_fees_tbl_id);
                break;
            case 129:
                // Adds to the running totals instead of replacing them and applies the same amount
                // to both columns: 5000 paid and 15000 balance, plus 3000, become 8000 and 12000.
                glbObj.tlvStr = req("tstudhostelfeestbl", "update tstudhostelfeestbl set feespaid=feespaid+cast(? as numeric), balance=balance-cast(? as numeric) where shfid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.stud_hostel_fees_tbl_id);
                break;
            case 130:
                glbObj.tlvStr = req("tstudhostelfeestbl", "select feespaid \"1_feespaid\" from tstudhostelfeestbl where studid=? order by shfid",
                        glbObj.fees_studid_cur);
                break;
            case 122:
                glbObj.tlvStr = req("tmesstbl", "select fees \"1_fees\" from tmesstbl where messid=?",
                        glbObj.messid_cur);
                break;
            case 123:
                glbObj.tlvStr = req("tstudmessfeestbl", "select balance \"1_balance\" from tstudmessfeestbl where studid=? order by smfid",
                        glbObj.fees_studid_cur);
                break;
            case 124:
            case 131:
                // The mess insert computes the balance from mess_total_fees, just as the hostel
                // insert uses hostel_total_fees.
                glbObj.tlvStr = req("tstudmessfeestbl", "insert into tstudmessfeestbl (studid, feespaid, balance) values (?, ?, cast(? as numeric) - cast(? as numeric))",
                        glbObj.fees_studid_cur, glbObj.feespaid, glbObj.mess_total_fees, glbObj.feespaid);
                break;
            case 125:
                glbObj.tlvStr = req("tstudmessfeestbl", "select smfid \"1_smfid\" from tstudmessfeestbl where studid=? order by smfid",
                        glbObj.fees_studid_cur);
                break;
            case 126:
                // Unlike the hostel transaction insert, this one also stores studid.
                glbObj.tlvStr = req("tstudmessfeestranstbl", "insert into tstudmessfeestranstbl (smfid, studid, transdate, feespaid, mode, checkno, checkdate, bankname, ddno, dddate) values (?, ?, cast(current_date as varchar), ?, ?, ?, ?, ?, ?, ?)",
                        glbObj.stud_mess_fees_tbl_id, glbObj.fees_studid_cur, glbObj.feespaid, glbObj.mode_cur, glbObj.checkno_cur, glbObj.checkdate_cur, glbObj.bankname_cur, glbObj.ddno_cur, glbObj.dddate_cur);
                break;
            case 127:
                glbObj.tlvStr = req("tstudmessfeestranstbl", "select transdate \"1_transdate\", feespaid \"2_feespaid\", mode \"3_mode\", checkno \"4_checkno\", checkdate \"5_checkdate\", bankname \"6_bankname\", ddno \"7_ddno\", dddate \"8_dddate\" from tstudmessfeestranstbl where smfid=? order by smftransid",
                        glbObj.stud_mess_fees_tbl_id);
                break;
            case 132:
                glbObj.tlvStr = req("tstudmessfeestbl", "select feespaid \"1_feespaid\" from tstudmessfeestbl where studid=? order by smfid",
                        glbObj.fees_studid_cur);
                break;
            case 133:
                // Same additive update as code 129, keyed by stud_mess_fees_tbl_id.
                glbObj.tlvStr = req("tstudmessfeestbl", "update tstudmessfeestbl set feespaid=feespaid+cast(? as numeric), balance=balance-cast(? as numeric) where smfid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.stud_mess_fees_tbl_id);
                break;
            case 266:
                // Takes no key and returns every mess transaction of every student in smftransid
                // order.
                glbObj.tlvStr = req("tstudmessfeestranstbl", "select transdate \"1_transdate\", feespaid \"2_feespaid\", mode \"3_mode\", checkno \"4_checkno\", checkdate \"5_checkdate\", bankname \"6_bankname\", ddno \"7_ddno\", dddate \"8_dddate\", studid \"8_studid\" from tstudmessfeestranstbl order by smftransid");
                break;
            case 142:
                glbObj.tlvStr = req("troutetbl", "select fees \"1_fees\" from troutetbl where routeid=?",
                        glbObj.routeid_cur);
                break;
            case 143:
                glbObj.tlvStr = req("tstudtransportfeestbl", "select balance \"1_balance\" from tstudtransportfeestbl where studid=? order by stfid",
                        glbObj.fees_studid_cur);
                break;
            case 144:
            case 147:
                // Transport opens its row the same way, subtracting paid from
                // transport_total_fees.
                glbObj.tlvStr = req("tstudtransportfeestbl", "insert into tstudtransportfeestbl (studid, feespaid, balance) values (?, ?, cast(? as numeric) - cast(? as numeric))",
                        glbObj.fees_studid_cur, glbObj.feespaid, glbObj.transport_total_fees, glbObj.feespaid);
                break;
            case 145:
                glbObj.tlvStr = req("tstudtransportfeestbl", "select stfid \"1_stfid\" from tstudtransportfeestbl where studid=? order by stfid",
                        glbObj.fees_studid_cur);
                break;
            case 146:
                glbObj.tlvStr = req("tstudtransportfeestranstbl", "insert into tstudtransportfeestranstbl (stfid, transdate, feespaid, mode, checkno, checkdate, bankname, ddno, dddate) values (?, cast(current_date as varchar), ?, ?, ?, ?, ?, ?, ?)",
                        glbObj.stud_transport_fees_tbl_id, glbObj.feespaid, glbObj.mode_cur, glbObj.checkno_cur, glbObj.checkdate_cur, glbObj.bankname_cur, glbObj.ddno_cur, glbObj.dddate_cur);
                break;
            case 148:
                glbObj.tlvStr = req("tstudtransportfeestbl", "select feespaid \"1_feespaid\" from tstudtransportfeestbl where studid=? order by stfid",
                        glbObj.fees_studid_cur);
                break;
            case 149:
                // Same additive update as codes 129 and 133, on stud_transport_fees_tbl_id.
                glbObj.tlvStr = req("tstudtransportfeestbl", "update tstudtransportfeestbl set feespaid=feespaid+cast(? as numeric), balance=balance-cast(? as numeric) where stfid=?",
                        glbObj.feespaid, glbObj.feespaid, glbObj.stud_transport_fees_tbl_id);
                break;
            case 134:
                // Keyed by sch_stuid_cur rather than fees_studid_cur, as is code 802.
                glbObj.tlvStr = req("tdispscholarshiptbl", "update tdispscholarshiptbl set scholarship=? where studid=?",
                        glbObj.scholarship_cur, glbObj.sch_stuid_cur);
                break;
            case 802:
                // With expected_percentage set, the query reads the student's afps value;
                // otherwise it sums the student's structure amounts across every profile, giving 0
                // when there are none.
                if (glbObj.expected_percentage)
                {
                    glbObj.tlvStr = req("tstudenttbl", "select afps \"1_afps\" from tstudenttbl where studid=?",
                            glbObj.sch_stuid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from tstudfeestructuretbl where studid=?",
                            glbObj.sch_stuid_cur);
                }
                break;

            // individual student payments and the class-wise fee profile report
            case 750:
                // Distinct profile ids for which the student has structure lines, in ascending
                // order.
                glbObj.tlvStr = req("tstudfeestructuretbl", "select distinct profid \"1_distinct(profid)\" from tstudfeestructuretbl where studid=? order by profid",
                        glbObj.fees_studid_cur);
                break;
            case 751:
                // Keyed by profid_payment_indv_stud rather than stud_profid_cur; rows come back in
                // sfid order.
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"9a_sfid\", studid \"2_studid\", classid \"3_classid\", secdesc \"4_secdesc\", rollno \"5_rollno\", balance \"6_balance\", feespaid \"7_feespaid\", totclgfees \"8_totclgfees\", profid \"9_profid\", concession \"9e_concession\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", remintr \"9q_remintr\", paidintr \"9r_paidintr\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.profid_payment_indv_stud);
                break;
            case 752:
                // Three sums in one row for the profile in stud_adm_profid, each 0 when the
                // student has no lines.
                glbObj.tlvStr = req("tstudfeestructuretbl", "select coalesce(sum(amount),0) \"1_sum(amount)\", coalesce(sum(adjustedamount),0) \"2_sum(adjustedamount)\", coalesce(sum(remaining),0) \"3_sum(remaining)\" from tstudfeestructuretbl where studid=? and profid=?",
                        glbObj.fees_studid_cur, glbObj.stud_adm_profid);
                break;
            case 789:
                // Three queries in one request. nullif turns an empty profid_cur_rep into NULL,
                // and a comparison with NULL matches no row, so that case returns no profile row
                // and a concession sum of 0.
                glbObj.tlvStr = req("tstudfeestructuretbl", "select distinct profid \"1_distinct(profid)\" from tstudfeestructuretbl where classid=? order by profid",
                        glbObj.classid_rep_cur)
                        + "~" + req("tfeesprofiletbl", "select profile \"1_profile\" from tfeesprofiletbl where profid=nullif(?, '')",
                        glbObj.profid_cur_rep)
                        + "~" + req("tstudfeestbl", "select coalesce(sum(concession),0) \"1_concession\" from tstudfeestbl where classid=? and profid=nullif(?, '')",
                        glbObj.classid_rep_cur, glbObj.profid_cur_rep);
                break;
            case 591:
                glbObj.tlvStr = req("pclasstbl", "select classname \"1_classname\" from pclasstbl where classid=?",
                        glbObj.classid_cur_prof);
                break;

            // miscellaneous fees and interest
            case 764:
                // Four modes are tested in this order, each split by ids_only into an id list and
                // a single-row read; with no mode flag set, tlvStr is empty.
                if (glbObj.get_fees_records_for_type)
                {
                    if (glbObj.ids_only)
                    {
                        glbObj.tlvStr = req("tmiscfeestbl", "select mfsid \"1_mfsid\" from tmiscfeestbl where studid=? order by mfsid",
                                glbObj.fees_studid_cur);
                    }
                    else
                    {
                        glbObj.tlvStr = req("tmiscfeestbl", "select totamnt \"4_totamnt\", amntpaid \"5_amntpaid\", balance \"6_balance\", feestype \"9a_feestype\", mfid \"9b_mfid\" from tmiscfeestbl where mfsid=?",
                                glbObj.msfid_cur);
                    }
                }
                else if (glbObj.get_fees_trans_records_for_type)
                {
                    if (glbObj.ids_only)
                    {
                        glbObj.tlvStr = req("tmiscfeetranstbl", "select mftransid \"1_mftransid\" from tmiscfeetranstbl where mfsid=? order by mftransid",
                                glbObj.msfid_cur);
                    }
                    else
                    {
                        glbObj.tlvStr = req("tmiscfeetranstbl", "select mftransid \"1_mftransid\", transdate \"5_transdate\", feespaid \"6_feespaid\", mode \"7_mode\", scholarship \"8_scholarship\", checkno \"9b_checkno\", checkdate \"9c_checkdate\", bankname \"9d_bankname\", ddno \"9c_ddno\", dddate \"9e_dddate\", scholtype \"9_scholtype\", schid \"9a_schid\", chalanno \"9f_chalanno\", accountno \"9g_accountno\", ifsccode \"9h_ifsccode\", remark \"9i_remark\" from tmiscfeetranstbl where mftransid=?",
                                glbObj.msftransid_cur);
                    }
                }
                else if (glbObj.misc_fee_type)
                {
                    if (glbObj.ids_only)
                    {
                        glbObj.tlvStr = req("tmiscfeestypetbl", "select mfid \"1_mfid\" from tmiscfeestypetbl order by mfid");
                    }
                    else
                    {
                        glbObj.tlvStr = req("tmiscfeestypetbl", "select feestype \"2_feestype\" from tmiscfeestypetbl where mfid=?",
                                glbObj.mfid_cur);
                    }
                }
                else if (glbObj.misc_fee_report)
                {
                    if (glbObj.ids_only)
                    {
                        // The report lists the misc rows of one fee type (mfid_cur), whereas the
                        // first mode lists them for one student.
                        glbObj.tlvStr = req("tmiscfeestbl", "select mfsid \"1_mfsid\" from tmiscfeestbl where mfid=? order by mfsid",
                                glbObj.mfid_cur);
                    }
                    else
                    {
                        glbObj.tlvStr = req("tmiscfeestbl", "select totamnt \"4_totamnt\", amntpaid \"5_amntpaid\", balance \"6_balance\", usrname \"9e_usrname\" from tmiscfeestbl where mfsid=?",
                                glbObj.msfid_cur);
                    }
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 765:
                // Flags are tested in this order; with none set, the final branch still writes,
                // inserting a fee type named feestype_cur rather than leaving tlvStr empty.
                if (glbObj.insert_total_misc_amount)
                {
                    // totamnt_cur fills both totamnt and balance, so a new record starts fully
                    // owed: a 4000 total opens with balance 4000.
                    glbObj.tlvStr = req("tmiscfeestbl", "insert into tmiscfeestbl (studid, mfid, feestype, usrname, totamnt, balance) values (?, ?, ?, ?, ?, ?)",
                            glbObj.fees_studid_cur, glbObj.mfid_cur, glbObj.feestype_cur, glbObj.usrname_cur, glbObj.totamnt_cur, glbObj.totamnt_cur);
                }
                else if (glbObj.update_balance_and_paid_misc_amount)
                {
                    // Adds feespaid to amntpaid and takes the same amount off balance: a 4000
                    // balance with 1500 paid leaves 2500.
                    glbObj.tlvStr = req("tmiscfeestbl", "update tmiscfeestbl set amntpaid = amntpaid + cast(? as numeric), balance = balance - cast(? as numeric) where mfsid=?",
                            glbObj.feespaid, glbObj.feespaid, glbObj.msfid_cur);
                }
                else if (glbObj.delete_miscfeetbl_amount)
                {
                    glbObj.tlvStr = req("tmiscfeestbl", "delete from tmiscfeestbl where mfsid=?",
                            glbObj.msfid_cur);
                }
                else if (glbObj.delete_miscfeetranstbl_amount)
                {
                    glbObj.tlvStr = req("tmiscfeetranstbl", "delete from tmiscfeetranstbl where mftransid=?",
                            glbObj.msftransid_cur);
                }
                else if (glbObj.insert_misc_fee_trans)
                {
                    // Twelve values for the twelve ? marks; challan_reciept_no_cur goes into
                    // chalanno, and transdate is the database's current date.
                    glbObj.tlvStr = req("tmiscfeetranstbl", "insert into tmiscfeetranstbl (mfsid, transdate, feespaid, mode, checkno, checkdate, ddno, dddate, bankname, chalanno, accountno, ifsccode, remark) values (?, cast(current_date as varchar), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                            glbObj.msfid_cur, glbObj.feespaid, glbObj.mode_cur, glbObj.checkno_cur, glbObj.checkdate_cur, glbObj.ddno_cur, glbObj.dddate_cur,
                            glbObj.bankname_cur, glbObj.challan_reciept_no_cur, glbObj.accountno_cur, glbObj.ifsccode_cur, glbObj.remark_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tmiscfeestypetbl", "insert into tmiscfeestypetbl (feestype) values (?)",
                            glbObj.feestype_cur);
                }
                break;
            case 795:
                // get_intr_till_date takes precedence over the batch flags; its rows come newest
                // itid first, so the first tilldt is the latest one recorded for that particular.
                if (glbObj.get_intr_till_date)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "select tilldt \"1_tilldt\" from tintrtranstbl where studid=? and profid=? and particular=? order by itid desc",
                            glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.stud_int_particular_cur);
                }
                else if (glbObj.get_intr_app_date || glbObj.get_intr_particulars || glbObj.get_particulars || glbObj.get_intr_particulars_for_prof)
                {
                    // Any mix of the four flags is allowed; items are added in this fixed order,
                    // so the items in tlvStr follow it too.
                    if (glbObj.get_intr_app_date)
                    {
                        batch.add(req("tinstfineappdatetbl", "select fappdate \"1_fappdate\", rate \"2_rate\" from tinstfineappdatetbl"));
                    }
                    if (glbObj.get_intr_particulars)
                    {
                        batch.add(req("tfineparticulartbl", "select instbatch \"1_instbatch\", fpid \"2_fpid\", classname \"3_classname\", profile \"4_profile\", particular \"5_particular\", fappdate \"6_fappdate\", rate \"7_rate\" from tfineparticulartbl order by fpid"));
                    }
                    if (glbObj.get_particulars)
                    {
                        batch.add(req("tproffeestructuretbl", "select pfeesid \"1_pfeesid\", particular \"2_particular\" from tproffeestructuretbl where profid=? order by pfeesid",
                                glbObj.stud_profid_cur));
                    }
                    if (glbObj.get_intr_particulars_for_prof)
                    {
                        batch.add(req("tfineparticulartbl", "select particular \"1_particular\", pfeesid \"2_pfeesid\", fappdate \"3_fappdate\", rate \"4_rate\" from tfineparticulartbl where profid=? order by fpid",
                                glbObj.stud_profid_cur));
                    }
                    glbObj.tlvStr = batch.toString();
                }
                else
                {
                    // With no flag set, the query reads the remaining amount of the student's
                    // structure line whose pfeesid is intr_prof_pfeesid_cur.
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select remaining \"1_remaining\" from tstudfeestructuretbl where studid=? and pfeesid=?",
                            glbObj.fees_studid_cur, glbObj.intr_prof_pfeesid_cur);
                }
                break;
            case 796:
                // Writes the single settings row with the same 1=1 merge as code 763; date and
                // rate are each passed twice, once for the update and once for the insert.
                glbObj.tlvStr = req("tinstfineappdatetbl", "merge into tinstfineappdatetbl t using (select 1 as k) s on (1=1) when matched then update set fappdate=?, rate=? when not matched then insert (fappdate, rate) values (?, ?)",
                        glbObj.intr_app_date, glbObj.intr_rate, glbObj.intr_app_date, glbObj.intr_rate);
                break;
            case 809:
                // With ids_only set, the query lists the student's interest entries in itid order;
                // otherwise one entry is read by intid_cur, the key that code 98 updates.
                if (glbObj.ids_only)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "select itid \"1_itid\" from tintrtranstbl where studid=? order by itid",
                            glbObj.fees_studid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tintrtranstbl", "select amount \"1_amount\", fromdt \"2_fromdt\", tilldt \"3_tilldt\", remark \"4_remark\", dt \"5_dt\", balance \"6_balance\", nodays \"7_nodays\", particular \"8_particular\" from tintrtranstbl where itid=?",
                            glbObj.intid_cur);
                }
                break;

            // expenses, buyees and vendors, cash and bank book, receipts, payroll
            case 800:
                // Three totals are checked first, each 0 on an empty table, and the third excludes
                // rows whose etid is 0. Next come the people lookups, and last a total for one
                // etid and entry type.
                if (glbObj.get_sum_rev_amount)
                {
                    glbObj.tlvStr = req("texpnstranstbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from texpnstranstbl");
                }
                else if (glbObj.total_tagged_amount)
                {
                    glbObj.tlvStr = req("texpnstagtbl", "select coalesce(sum(tamount),0) \"1_sum(tamount)\" from texpnstagtbl");
                }
                else if (glbObj.total_spent_tag)
                {
                    glbObj.tlvStr = req("texpnstranstbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from texpnstranstbl where etid<>0");
                }
                else if (glbObj.get_buyee || glbObj.get_vendor || glbObj.get_payer || glbObj.get_center)
                {
                    // Several kinds may be requested together. With ids_only set, each kind adds a
                    // full id list; otherwise each adds a single-row read keyed by the same
                    // expense_person_id, so combining kinds in detail mode looks up that one id in
                    // every table.
                    if (glbObj.ids_only)
                    {
                        if (glbObj.get_buyee)
                        {
                            batch.add(req("texpensebuyeetbl", "select buyeeid \"1_buyeeid\" from texpensebuyeetbl order by buyeeid"));
                        }
                        if (glbObj.get_vendor)
                        {
                            batch.add(req("texpensevendortbl", "select vandorid \"1_vandorid\" from texpensevendortbl order by vandorid"));
                        }
                        if (glbObj.get_payer)
                        {
                            batch.add(req("tinstpayertbl", "select payerid \"1_payerid\" from tinstpayertbl order by payerid"));
                        }
                        if (glbObj.get_center)
                        {
                            batch.add(req("pinsttbl", "select cid \"1_cid\" from pinsttbl order by cid"));
                        }
                    }
                    else
                    {
                        if (glbObj.get_buyee)
                        {
                            batch.add(req("texpensebuyeetbl", "select buyeeid \"1_buyeeid\", buyname \"2_buyname\" from texpensebuyeetbl where buyeeid=?",
                                    glbObj.expense_person_id));
                        }
                        if (glbObj.get_vendor)
                        {
                            batch.add(req("texpensevendortbl", "select vandorid \"1_vandorid\", vendorname \"2_vendorname\" from texpensevendortbl where vandorid=?",
                                    glbObj.expense_person_id));
                        }
                        if (glbObj.get_payer)
                        {
                            batch.add(req("tinstpayertbl", "select payerid \"1_payerid\", payername \"2_payername\" from tinstpayertbl where payerid=?",
                                    glbObj.expense_person_id));
                        }
                        if (glbObj.get_center)
                        {
                            batch.add(req("pinsttbl", "select cid \"1_cid\", center \"2_center\" from pinsttbl where cid=?",
                                    glbObj.expense_person_id));
                        }
                    }
                    glbObj.tlvStr = batch.toString();
                }
                else
                {
                    glbObj.tlvStr = req("texpnstranstbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from texpnstranstbl where etid=? and enttype=?",
                            glbObj.et_id_cur, glbObj.w_entry_type);
                }
                break;
            case 801:
                // Each set flag adds one insert, in this order, and the three may be combined;
                // with none set, tlvStr is empty.
                if (glbObj.add_buyee)
                {
                    batch.add(req("texpensebuyeetbl", "insert into texpensebuyeetbl (buyname) values (?)", glbObj.buyname_cur));
                }
                if (glbObj.add_vendor)
                {
                    batch.add(req("texpensevendortbl", "insert into texpensevendortbl (vendorname) values (?)", glbObj.vendorname_cur));
                }
                if (glbObj.add_payer)
                {
                    batch.add(req("tinstpayertbl", "insert into tinstpayertbl (payername) values (?)", glbObj.payername_cur));
                }
                glbObj.tlvStr = batch.toString();
                break;
            case 831:
                // particular picks the source table and cash_book_report picks the side:
                // lower(mode) equal to cash for the cash book, not equal for the bank book. Rows
                // whose mode is NULL match neither, since a comparison with NULL is never true.
                if (glbObj.particular.equals("admfee"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("tstudfeestranstbl", "select transdate \"1_transdate\", remark \"2_remark\", feespaid \"3_feespaid\", enttype \"4_enttype\", usrid \"5_usrid\", secdesc \"6_secdesc\" from tstudfeestranstbl where lower(mode)=? order by transdate, sftransid",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("tstudfeestranstbl", "select transdate \"1_transdate\", remark \"2_remark\", feespaid \"3_feespaid\", enttype \"4_enttype\", mode \"5_mode\", bankname \"6_bankname\", accountno \"7_accountno\", usrid \"8_usrid\", secdesc \"9_secdesc\" from tstudfeestranstbl where lower(mode)<>? order by transdate, sftransid",
                                "cash");
                    }
                }
                else if (glbObj.particular.equals("indrctexpns"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("texpnstranstbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", enttype \"4_enttype\", buyname \"5_buyname\", vendorname \"6_vendorname\" from texpnstranstbl where lower(mode)=? order by tdysdate",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("texpnstranstbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", enttype \"4_enttype\", buyname \"5_buyname\", vendorname \"6_vendorname\", mode \"5_mode\", bankname \"6_bankname\", accountno \"7_accountno\" from texpnstranstbl where lower(mode)<>? order by tdysdate",
                                "cash");
                    }
                }
                else if (glbObj.particular.equals("cashtransfer"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("tdepositetbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", center \"4_center\", enttype \"5_enttype\", cby \"6_cby\", payername \"7_payername\", status \"8_status\" from tdepositetbl where lower(mode)=? order by tdysdate, dpid",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("tdepositetbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", center \"4_center\", enttype \"5_enttype\", cby \"6_cby\", payername \"7_payername\", status \"8_status\", mode \"9_mode\", bankname \"9a_bankname\", accountno \"9b_accountno\", ifsccode \"9c_ifsccode\", fbankname \"9d_fbankname\", faccountno \"9e_faccountno\", fifsccode \"9f_fifsccode\", tbankname \"9g_tbankname\", taccountno \"9h_taccountno\", tifsccode \"9i_tifsccode\" from tdepositetbl where lower(mode)<>? order by tdysdate, dpid",
                                "cash");
                    }
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 835:
                // get_all_tags, then get_sum_tags, are tested first; with neither set, every
                // deposit row is returned in dpid order.
                if (glbObj.get_all_tags)
                {
                    glbObj.tlvStr = req("texpnstagtbl", "select etid \"1_etid\", tamount \"2_tamount\", tdate \"3_tdate\", tvia \"4_tvia\", tbank \"5_tbank\", tacntno \"6_tacntno\", tifsc \"7_tifsc\", petty \"8_petty\", purpose \"9_purpose\" from texpnstagtbl order by etid");
                }
                else if (glbObj.get_sum_tags)
                {
                    glbObj.tlvStr = req("texpnstagtbl", "select coalesce(sum(tamount),0) \"1_sum(tamount)\" from texpnstagtbl where rcptid=?",
                            glbObj.rcptid_cur);
                }
                else
                {
                    glbObj.tlvStr = req("tdepositetbl", "select dpid \"1_dpid\", amount \"2_amount\", description \"3_description\", mode \"6_mode\", bankname \"9_bankname\", accountno \"9d_accountno\", ifsccode \"9e_ifsccode\", tdysdate \"9f_tdysdate\", status \"9h_status\", enttype \"9j_enttype\", epch \"9k_epch\", cby \"9o_cby\", payername \"9t_payername\" from tdepositetbl order by dpid");
                }
                break;
            case 836:
                // rcptid_cur is stored in the dpid column and the status is the fixed value
                // toconfirm; code 837 writes the same row without a status.
                glbObj.tlvStr = req("trecipettbl", "insert into trecipettbl (dpid, amount, status) values (?, ?, ?)",
                        glbObj.rcptid_cur, glbObj.feespaid, "toconfirm");
                break;
            case 837:
                glbObj.tlvStr = req("trecipettbl", "insert into trecipettbl (dpid, amount) values (?, ?)",
                        glbObj.rcptid_cur, glbObj.feespaid);
                break;
            case 839:
                // Three inserts in one request; each table gains one new row per call, and code
                // 840 reads back only the highest-id row of each.
                glbObj.tlvStr = req("tstdctcdisttbl", "insert into tstdctcdisttbl (basicda, hra, ca, ma) values (?, ?, ?, ?)",
                        glbObj.basicda_cur, glbObj.hra_cur, glbObj.ca_cur, glbObj.ma_cur)
                        + "~" + req("tstdempdeducttbl", "insert into tstdempdeducttbl (pf, esi, pt, lwf, securitydep) values (?, ?, ?, ?, ?)",
                        glbObj.pf_cur, glbObj.esi_cur, glbObj.pt_cur, glbObj.lwf_cur, glbObj.secdep_cur)
                        + "~" + req("tstdemprdeducttbl", "insert into tstdemprdeducttbl (pf, esi, gratuity, bonus) values (?, ?, ?, ?)",
                        glbObj.epf_cur, glbObj.eesi_cur, glbObj.gratuity_cur, glbObj.bonus_cur);
                break;
            case 840:
                // Each flag adds the newest row of its table (descending id, limit 1); with no
                // flag set, tlvStr is empty.
                if (glbObj.get_std_ctc_dist)
                {
                    batch.add(req("tstdctcdisttbl", "select basicda \"1_basicda\", hra \"2_hra\", ca \"3_ca\", ma \"4_ma\" from tstdctcdisttbl order by ctcid desc limit 1"));
                }
                if (glbObj.get_empl_ded)
                {
                    batch.add(req("tstdempdeducttbl", "select pf \"1_pf\", esi \"2_esi\", pt \"3_pt\", lwf \"4_lwf\", securitydep \"5_securitydep\" from tstdempdeducttbl order by edid desc limit 1"));
                }
                if (glbObj.get_emplr_ded)
                {
                    batch.add(req("tstdemprdeducttbl", "select pf \"1_pf\", esi \"2_esi\", gratuity \"3_gratuity\", bonus \"4_bonus\" from tstdemprdeducttbl order by erdid desc limit 1"));
                }
                glbObj.tlvStr = batch.toString();
                break;

            // Unknown codes leave tlvStr empty, while req_type still records the code.
            default:
                glbObj.tlvStr = "";
                break;
        }
    }
}
