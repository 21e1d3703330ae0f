package jalmedor;

/*
 * Builds the request of every code TGFeesLib sends into glbObj.tlvStr: items of the form
 * tag + length + ':' + value, with T the table that labels the reply, Q one SQL statement with
 * a ? for every value and P one value per ?, in order (N0: for a null value). Requests that need
 * several tables in one reply are joined by '~'.
 */
public class TGAdminTLV
{

    public TGAdminGlobal glbObj = null;

    private String req(String table, String sql, Object... params)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('T').append(table.length()).append(':').append(table);
        sb.append('Q').append(sql.length()).append(':').append(sql);
        for (Object p : params)
        {
            if (p == null)
            {
                sb.append("N0:");
            }
            else
            {
                String v = p.toString();
                sb.append('P').append(v.length()).append(':').append(v);
            }
        }
        return sb.toString();
    }

    public void setTlv(int code)
    {
        glbObj.req_type = code;
        switch (code)
        {
            // admission fees: a student's fee row per profile
            case 36:
                glbObj.tlvStr = req("tstudfeestbl", "select sfid \"1_sfid\", lasttransdate \"2_lasttransdate\", totclgfees \"3_totclgfees\", feespaid \"4_feespaid\", balance \"5_balance\", status \"6_status\", concession \"9d_concession\", refund \"9i_refund\", totaccess \"9j_totaccess\", remaccess \"9k_remaccess\", dispaccess \"9l_dispaccess\", totfine \"9m_totfine\", paidfine \"9n_paidfine\", remfine \"9o_remfine\", totintr \"9p_totintr\", paidintr \"9q_paidintr\", remintr \"9r_remintr\", fineconssion \"9s_fineconssion\", intrconssion \"9t_intrconssion\" from tstudfeestbl where studid=? and profid=? order by sfid",
                        glbObj.fees_studid_cur, glbObj.profid_det_present_cur);
                break;
            case 95:
                glbObj.tlvStr = req("tstudfeestbl", "insert into tstudfeestbl (studid, profid, totclgfees, feespaid, balance, lasttransdate) values (?, ?, ?, ?, cast(? as numeric) - cast(? as numeric), cast(current_date as varchar))",
                        glbObj.fees_studid_cur, glbObj.stud_profid_cur, glbObj.total_college_fees, glbObj.feespaid, glbObj.total_college_fees, glbObj.feespaid);
                break;
            // admission and other fees: profiles, fee structure, payments, balances, concessions

            // transactions, past records, corrections, receipt numbers, advance payments

            // hostel, mess and transport fees; scholarships

            // individual student payments and the class-wise fee profile report

            // miscellaneous fees and interest
            case 764:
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
                if (glbObj.insert_total_misc_amount)
                {
                    glbObj.tlvStr = req("tmiscfeestbl", "insert into tmiscfeestbl (studid, mfid, feestype, usrname, totamnt, balance) values (?, ?, ?, ?, ?, ?)",
                            glbObj.fees_studid_cur, glbObj.mfid_cur, glbObj.feestype_cur, glbObj.usrname_cur, glbObj.totamnt_cur, glbObj.totamnt_cur);
                }
                else if (glbObj.update_balance_and_paid_misc_amount)
                {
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
                if (glbObj.get_intr_till_date)
                {
                    glbObj.tlvStr = req("tintrtranstbl", "select tilldt \"1_tilldt\" from tintrtranstbl where studid=? and particular=? order by itid desc",
                            glbObj.fees_studid_cur, glbObj.stud_int_particular_cur);
                }
                else if (glbObj.get_intr_app_date || glbObj.get_intr_particulars || glbObj.get_particulars || glbObj.get_intr_particulars_for_prof)
                {
                    java.util.StringJoiner reqs = new java.util.StringJoiner("~");
                    if (glbObj.get_intr_app_date)
                    {
                        reqs.add(req("tinstfineappdatetbl", "select fappdate \"1_fappdate\", rate \"2_rate\" from tinstfineappdatetbl"));
                    }
                    if (glbObj.get_intr_particulars)
                    {
                        reqs.add(req("tfineparticulartbl", "select instbatch \"1_instbatch\", fpid \"2_fpid\", classname \"3_classname\", profile \"4_profile\", particular \"5_particular\", fappdate \"6_fappdate\", rate \"7_rate\" from tfineparticulartbl order by fpid"));
                    }
                    if (glbObj.get_particulars)
                    {
                        reqs.add(req("tproffeestructuretbl", "select pfeesid \"1_pfeesid\", particular \"2_particular\" from tproffeestructuretbl where profid=? order by pfeesid",
                                glbObj.stud_profid_cur));
                    }
                    if (glbObj.get_intr_particulars_for_prof)
                    {
                        reqs.add(req("tfineparticulartbl", "select particular \"1_particular\", pfeesid \"2_pfeesid\", fappdate \"3_fappdate\", rate \"4_rate\" from tfineparticulartbl where profid=? order by fpid",
                                glbObj.stud_profid_cur));
                    }
                    glbObj.tlvStr = reqs.toString();
                }
                else
                {
                    glbObj.tlvStr = req("tstudfeestructuretbl", "select remaining \"1_remaining\" from tstudfeestructuretbl where studid=? and pfeesid=?",
                            glbObj.fees_studid_cur, glbObj.intr_prof_pfeesid_cur);
                }
                break;
            case 796:
                glbObj.tlvStr = req("tinstfineappdatetbl", "update tinstfineappdatetbl set fappdate=?, rate=?",
                        glbObj.intr_app_date, glbObj.intr_rate);
                break;
            case 809:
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

            default:
                glbObj.tlvStr = "";
                break;
        }
    }
}
