package fp

interface a_2 {
    class d_2
}
