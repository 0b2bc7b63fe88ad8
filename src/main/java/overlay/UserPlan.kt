/*
 * The user's plan, free or paid, as the caller-ID window is told it.
 */
package overlay

enum class UserPlan {
    FREE_USER,
    PRO_USER
}
