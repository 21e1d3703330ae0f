package jalmedor;

/*
 * The demand, credit and debit sums of one fee profile of one student, for the profile demand
 * report of get_generic_ex.
 */
public class amntObj
{

    /**
     * Each sum is a string and starts at "0" rather than empty.
     */
    public String demand_sum = "0";
    public String credit_sum = "0";
    public String debit_sum = "0";
    public String profilename = "";
}
