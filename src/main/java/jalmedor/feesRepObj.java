package jalmedor;

import java.util.HashMap;
import java.util.Map;

/*
 * One student's row of the profile demand report of get_generic_ex: the student's name and one
 * amount record per fee profile, keyed "profile id-student id".
 */
public class feesRepObj
{

    public String username = "";
    /**
     * Holds one entry per fee profile, starts empty and is never null.
     */
    public Map<String, amntObj> amntMap = new HashMap<>();
}
