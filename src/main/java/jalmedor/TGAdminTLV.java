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

            // expenses, buyees and vendors, cash and bank book, receipts, payroll
            case 800:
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
                    glbObj.tlvStr = "";
                    if (glbObj.ids_only)
                    {
                        if (glbObj.get_buyee)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensebuyeetbl", "select buyeeid \"1_buyeeid\" from texpensebuyeetbl order by buyeeid");
                        }
                        if (glbObj.get_vendor)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensevendortbl", "select vandorid \"1_vandorid\" from texpensevendortbl order by vandorid");
                        }
                        if (glbObj.get_payer)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tinstpayertbl", "select payerid \"1_payerid\" from tinstpayertbl order by payerid");
                        }
                        if (glbObj.get_center)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("pinsttbl", "select cid \"1_cid\" from pinsttbl order by cid");
                        }
                    }
                    else
                    {
                        if (glbObj.get_buyee)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensebuyeetbl", "select buyeeid \"1_buyeeid\", buyname \"2_buyname\" from texpensebuyeetbl where buyeeid=?",
                                    glbObj.expense_person_id);
                        }
                        if (glbObj.get_vendor)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensevendortbl", "select vandorid \"1_vandorid\", vendorname \"2_vendorname\" from texpensevendortbl where vandorid=?",
                                    glbObj.expense_person_id);
                        }
                        if (glbObj.get_payer)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tinstpayertbl", "select payerid \"1_payerid\", payername \"2_payername\" from tinstpayertbl where payerid=?",
                                    glbObj.expense_person_id);
                        }
                        if (glbObj.get_center)
                        {
                            glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("pinsttbl", "select cid \"1_cid\", center \"2_center\" from pinsttbl where cid=?",
                                    glbObj.expense_person_id);
                        }
                    }
                }
                else
                {
                    glbObj.tlvStr = req("texpnstranstbl", "select coalesce(sum(amount),0) \"1_sum(amount)\" from texpnstranstbl where etid=? and enttype=?",
                            glbObj.et_id_cur, glbObj.w_entry_type);
                }
                break;
            case 801:
                glbObj.tlvStr = "";
                if (glbObj.add_buyee)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensebuyeetbl", "insert into texpensebuyeetbl (buyname) values (?)", glbObj.buyname_cur);
                }
                if (glbObj.add_vendor)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("texpensevendortbl", "insert into texpensevendortbl (vendorname) values (?)", glbObj.vendorname_cur);
                }
                if (glbObj.add_payer)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tinstpayertbl", "insert into tinstpayertbl (payername) values (?)", glbObj.payername_cur);
                }
                break;
            case 831:
                if (glbObj.particular.equals("admfee"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("tstudfeestranstbl", "select transdate \"1_transdate\", remark \"2_remark\", feespaid \"3_feespaid\", enttype \"4_enttype\", usrid \"5_usrid\", secdesc \"6_secdesc\" from tstudfeestranstbl where mode=? order by transdate, sftransid",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("tstudfeestranstbl", "select transdate \"1_transdate\", remark \"2_remark\", feespaid \"3_feespaid\", enttype \"4_enttype\", mode \"5_mode\", bankname \"6_bankname\", accountno \"7_accountno\", usrid \"8_usrid\", secdesc \"9_secdesc\" from tstudfeestranstbl where mode<>? order by transdate, sftransid",
                                "cash");
                    }
                }
                else if (glbObj.particular.equals("indrctexpns"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("texpnstranstbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", enttype \"4_enttype\", buyname \"5_buyname\", vendorname \"6_vendorname\" from texpnstranstbl where mode=? order by tdysdate",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("texpnstranstbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", enttype \"4_enttype\", buyname \"5_buyname\", vendorname \"6_vendorname\", mode \"5_mode\", bankname \"6_bankname\", accountno \"7_accountno\" from texpnstranstbl where mode<>? order by tdysdate",
                                "cash");
                    }
                }
                else if (glbObj.particular.equals("cashtransfer"))
                {
                    if (glbObj.cash_book_report)
                    {
                        glbObj.tlvStr = req("tdepositetbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", center \"4_center\", enttype \"5_enttype\", cby \"6_cby\", payername \"7_payername\", status \"8_status\" from tdepositetbl where mode=? order by tdysdate, dpid",
                                "cash");
                    }
                    else
                    {
                        glbObj.tlvStr = req("tdepositetbl", "select tdysdate \"1_tdysdate\", description \"2_description\", amount \"3_amount\", center \"4_center\", enttype \"5_enttype\", cby \"6_cby\", payername \"7_payername\", status \"8_status\", mode \"9_mode\", bankname \"9a_bankname\", accountno \"9b_accountno\", ifsccode \"9c_ifsccode\", fbankname \"9d_fbankname\", faccountno \"9e_faccountno\", fifsccode \"9f_fifsccode\", tbankname \"9g_tbankname\", taccountno \"9h_taccountno\", tifsccode \"9i_tifsccode\" from tdepositetbl where mode<>? order by tdysdate, dpid",
                                "cash");
                    }
                }
                else
                {
                    glbObj.tlvStr = "";
                }
                break;
            case 835:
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
                glbObj.tlvStr = req("trecipettbl", "insert into trecipettbl (dpid, amount, status) values (?, ?, ?)",
                        glbObj.rcptid_cur, glbObj.feespaid, "toconfirm");
                break;
            case 837:
                glbObj.tlvStr = req("trecipettbl", "insert into trecipettbl (dpid, amount) values (?, ?)",
                        glbObj.rcptid_cur, glbObj.feespaid);
                break;
            case 839:
                glbObj.tlvStr = req("tstdctcdisttbl", "insert into tstdctcdisttbl (basicda, hra, ca, ma) values (?, ?, ?, ?)",
                        glbObj.basicda_cur, glbObj.hra_cur, glbObj.ca_cur, glbObj.ma_cur)
                        + "~" + req("tstdempdeducttbl", "insert into tstdempdeducttbl (pf, esi, pt, lwf, securitydep) values (?, ?, ?, ?, ?)",
                        glbObj.pf_cur, glbObj.esi_cur, glbObj.pt_cur, glbObj.lwf_cur, glbObj.secdep_cur)
                        + "~" + req("tstdemprdeducttbl", "insert into tstdemprdeducttbl (pf, esi, gratuity, bonus) values (?, ?, ?, ?)",
                        glbObj.epf_cur, glbObj.eesi_cur, glbObj.gratuity_cur, glbObj.bonus_cur);
                break;
            case 840:
                glbObj.tlvStr = "";
                if (glbObj.get_std_ctc_dist)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tstdctcdisttbl", "select basicda \"1_basicda\", hra \"2_hra\", ca \"3_ca\", ma \"4_ma\" from tstdctcdisttbl order by ctcid desc limit 1");
                }
                if (glbObj.get_empl_ded)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tstdempdeducttbl", "select pf \"1_pf\", esi \"2_esi\", pt \"3_pt\", lwf \"4_lwf\", securitydep \"5_securitydep\" from tstdempdeducttbl order by edid desc limit 1");
                }
                if (glbObj.get_emplr_ded)
                {
                    glbObj.tlvStr += (glbObj.tlvStr.isEmpty() ? "" : "~") + req("tstdemprdeducttbl", "select pf \"1_pf\", esi \"2_esi\", gratuity \"3_gratuity\", bonus \"4_bonus\" from tstdemprdeducttbl order by erdid desc limit 1");
                }
                break;

            default:
                glbObj.tlvStr = "";
                break;
        }
    }
}
