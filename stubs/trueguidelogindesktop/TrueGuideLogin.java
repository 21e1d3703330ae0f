/*
 * Stand-in for the sign-in module of the desktop program (trueguidelogindesktop.TrueGuideLogin).
 * The sign-in service is not rebuilt here: TGFeesLib only declares a field of this type, so the
 * class is empty.
 */
package trueguidelogindesktop;

public class TrueGuideLogin
{
}
